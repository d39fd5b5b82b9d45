/*
 * Ties the views of the activity_message_display layout to typed fields so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind, which
 * finds each of thirteen required children by id and hands them, with the root, to the private
 * constructor. A binding exists only when every lookup succeeds, and its fields never change after
 * that. Callers that already hold an inflated root can call bind directly.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityMessageDisplayBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; its type is ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView currentloc;

  @NonNull
  public final ConstraintLayout imOk;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView timer;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and the eight
   * TextView parameters share one type, so two swapped arguments would still compile but store the
   * wrong views.
   */
  private ActivityMessageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView currentloc, @NonNull ConstraintLayout imOk,
      @NonNull ImageView imageView11, @NonNull ImageView imageView23, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView31,
      @NonNull TextView textView33, @NonNull TextView textView81, @NonNull TextView timer) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout9 = constraintLayout9;
    this.currentloc = currentloc;
    this.imOk = imOk;
    this.imageView11 = imageView11;
    this.imageView23 = imageView23;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView81 = textView81;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent still supplies layout params for the root, and
    // attaching is done separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_message_display, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDisplayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself is
      // never matched. The result type is inferred from the variable, so a view with this id but
      // another class throws a ClassCastException.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.currentloc;
      TextView currentloc = ViewBindings.findChildViewById(rootView, id);
      if (currentloc == null) {
        break missingId;
      }

      id = R.id.imOk;
      ConstraintLayout imOk = ViewBindings.findChildViewById(rootView, id);
      if (imOk == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after all
      // thirteen lookups have succeeded.
      return new ActivityMessageDisplayBinding((ConstraintLayout) rootView, constraintLayout6,
          constraintLayout9, currentloc, imOk, imageView11, imageView23, textView, textView2,
          textView3, textView31, textView33, textView81, timer);
    }
    // Reached only through a break, so id holds the first lookup that failed and later ids go
    // unchecked. If both constraintLayout6 and timer are missing, only constraintLayout6 is
    // reported, as a name like com.eldevan.tracker:id/constraintLayout6.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
