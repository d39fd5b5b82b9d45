/*
 * Binds the views of the delete-family dialog's layout. inflate passes the new view to bind, which
 * finds the two TextViews by id in a fixed order and throws a NullPointerException naming the
 * first one absent. On success the binding keeps the root, cast to ConstraintLayout, and both
 * buttons. Nothing in it changes after construction, so callers set text and listeners on the
 * fields directly.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * Views of dialog_delete_family_layout: the cancel (btnLeave) and delete (btnLogout) buttons.
 */
public final class DialogDeleteFamilyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TextView btnLogout;

  private DialogDeleteFamilyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeave, @NonNull TextView btnLogout) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_family_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFamilyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // btn_leave is checked first, so if both buttons are missing only btn_leave is reported, and
      // btn_logout surfaces on the next run.
      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout, since getRoot returns this cast value.
      return new DialogDeleteFamilyLayoutBinding((ConstraintLayout) rootView, btnLeave, btnLogout);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
