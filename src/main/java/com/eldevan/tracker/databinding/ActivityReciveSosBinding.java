/*
 * Gives typed access to the views of the activity_recive_sos layout. inflate builds the layout and
 * passes its root to bind. bind fetches nine child views by id and hands them, with the root cast
 * to ConstraintLayout, to the private constructor. Callers then use the final fields (a Lottie
 * animation view, a circular image view, two nested ConstraintLayouts and five TextViews) and
 * getRoot for the root. A missing id stops bind with a NullPointerException naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.eldevan.tracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityReciveSosBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout dismiss;

  @NonNull
  public final ConstraintLayout imgAnim;

  @NonNull
  public final TextView location;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView58;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityReciveSosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout dismiss,
      @NonNull ConstraintLayout imgAnim, @NonNull TextView location,
      @NonNull CircleImageView profileImage, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView5, @NonNull TextView textView58) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.dismiss = dismiss;
    this.imgAnim = imgAnim;
    this.location = location;
    this.profileImage = profileImage;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView5 = textView5;
    this.textView58 = textView58;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciveSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciveSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by addView below, so the view
    // passed to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_recive_sos, parent, false);
    // Passing true with a null parent fails at addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciveSosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Leaving this block by break skips the return and goes to the error path, with id set to the
    // failed lookup.
    missingId: {
      // Lookups run in field order. The first one that returns null decides the reported id, and
      // any views after it are not looked up.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ConstraintLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.img_anim;
      ConstraintLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new ActivityReciveSosBinding((ConstraintLayout) rootView, animationView, dismiss,
          imgAnim, location, profileImage, textView31, textView32, textView5, textView58);
    }
    // Example: with textView5 absent, the seven lookups before it pass, and the message names a
    // resource of the form package:id/textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
