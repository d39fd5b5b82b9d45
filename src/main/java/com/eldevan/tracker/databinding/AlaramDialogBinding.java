/*
 * Binds the alaram_dialog layout. inflate builds the tree under an optional parent, and bind
 * collects three text views and one plain View by id into a new instance. A missing child stops
 * bind with a NullPointerException carrying that child's resource name. A root that is not a
 * ConstraintLayout fails at the final cast instead.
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

public final class AlaramDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  /**
   * Typed only as View, so any view class carrying the id view8 satisfies the lookup, and no cast
   * can fail for it.
   */
  @NonNull
  public final View view8;

  /**
   * Stores references only; bind guarantees none of them is null before calling this.
   */
  private AlaramDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView66,
      @NonNull TextView textView67, @NonNull TextView textView68, @NonNull View view8) {
    this.rootView = rootView;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlaramDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container, and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlaramDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; adding to it is left to the
    // explicit addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.alaram_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlaramDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookup order textView66, textView67, textView68, view8 decides which id is reported when
    // more than one of them is absent.
    missingId: {
      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Every local is non-null here because each lookup above either succeeded or broke out of
      // the block.
      return new AlaramDialogBinding((ConstraintLayout) rootView, textView66, textView67, textView68,
          view8);
    }
    // Reached only through a break, so id always holds one of the four ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
