/*
 * Binds the dialog_select_family layout, which, unlike the other dialogs here, has a ScrollView
 * root. The nine children are ConstraintLayouts, a TextView, a LinearLayout, a RecyclerView and
 * ImageViews. inflate builds the tree and passes its root to bind, which looks up each child by id
 * in a fixed order and only constructs the instance once all are found. The first missing child
 * ends bind with an exception naming its id, so a returned binding holds no null fields.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class DialogSelectFamilyBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout btnSelectFamily;

  @NonNull
  public final TextView btnSelectFamily1;

  @NonNull
  public final LinearLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout lnlAddFamily;

  @NonNull
  public final ConstraintLayout lnlJoinOtherFamilies;

  @NonNull
  public final RecyclerView rclvFamily;

  @NonNull
  public final ConstraintLayout rltlTopMain;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView userProfile;

  /**
   * Private; bind is the only caller and supplies only views it has found.
   */
  private DialogSelectFamilyBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout btnSelectFamily, @NonNull TextView btnSelectFamily1,
      @NonNull LinearLayout constraintLayout6, @NonNull ConstraintLayout lnlAddFamily,
      @NonNull ConstraintLayout lnlJoinOtherFamilies, @NonNull RecyclerView rclvFamily,
      @NonNull ConstraintLayout rltlTopMain, @NonNull ImageView setting,
      @NonNull ImageView userProfile) {
    this.rootView = rootView;
    this.btnSelectFamily = btnSelectFamily;
    this.btnSelectFamily1 = btnSelectFamily1;
    this.constraintLayout6 = constraintLayout6;
    this.lnlAddFamily = lnlAddFamily;
    this.lnlJoinOtherFamilies = lnlJoinOtherFamilies;
    this.rclvFamily = rclvFamily;
    this.rltlTopMain = rltlTopMain;
    this.setting = setting;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attachToParent
    // true then adds it manually and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFamilyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btnSelectFamily;
      // Lookup order decides which id is reported when several views are missing: the earliest one
      // here wins.
      ConstraintLayout btnSelectFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily == null) {
        break missingId;
      }

      id = R.id.btnSelectFamily1;
      TextView btnSelectFamily1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      // The view under this id must be a LinearLayout; the generic lookup casts to the declared
      // local type and throws ClassCastException otherwise.
      LinearLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.lnlAddFamily;
      ConstraintLayout lnlAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnlAddFamily == null) {
        break missingId;
      }

      id = R.id.lnlJoinOtherFamilies;
      ConstraintLayout lnlJoinOtherFamilies = ViewBindings.findChildViewById(rootView, id);
      if (lnlJoinOtherFamilies == null) {
        break missingId;
      }

      id = R.id.rclvFamily;
      // bind only finds the RecyclerView; it sets no adapter or layout manager, leaving that to
      // the caller.
      RecyclerView rclvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rclvFamily == null) {
        break missingId;
      }

      id = R.id.rltlTopMain;
      ConstraintLayout rltlTopMain = ViewBindings.findChildViewById(rootView, id);
      if (rltlTopMain == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The field is userProfile, but the layout id looked up is user_profile.
      id = R.id.user_profile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The root must be a ScrollView here, not a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogSelectFamilyBinding((ScrollView) rootView, btnSelectFamily, btnSelectFamily1,
          constraintLayout6, lnlAddFamily, lnlJoinOtherFamilies, rclvFamily, rltlTopMain, setting,
          userProfile);
    }
    // For example, a missing rclvFamily gives a message ending in package:id/rclvFamily.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
