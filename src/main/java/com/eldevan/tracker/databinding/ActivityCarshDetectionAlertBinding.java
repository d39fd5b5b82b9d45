/*
 * Gives typed, non-null access to the views of the activity_carsh_detection_alert layout,
 * including a Lottie animation view and a circular profile image from third-party libraries.
 * inflate builds the tree from the layout and calls bind. bind finds nine views by ID in a fixed
 * order and passes them to the private constructor. If a view is missing, bind stops at that
 * lookup and throws with the view's resource name.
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

public final class ActivityCarshDetectionAlertBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched, returned by getRoot. It must be a ConstraintLayout for
   * bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the layout ID animation_view. Layout IDs written with underscores, such as
   * img_anim and profile_image, map to camelCase fields here.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout dismiss;

  @NonNull
  public final ConstraintLayout imgAnim;

  @NonNull
  public final TextView location;

  /**
   * The view with ID profile_image must be a CircleImageView or a subclass of it. The generic
   * lookup's result is cast on assignment, so a view of another type throws ClassCastException.
   */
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

  private ActivityCarshDetectionAlertBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCarshDetectionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarshDetectionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done separately below.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_carsh_detection_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarshDetectionAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the search. For example, if animation_view, dismiss and
    // img_anim are found but location is not, id holds R.id.location and the remaining five
    // lookups are skipped.
    missingId: {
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

      // The field is a TextView called location. Any text shown in it is set by callers, not here.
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

      // Last of the nine lookups. Passing it means every view was found.
      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Five of them are TextViews,
      // so swapping two would still compile and bind the wrong views.
      return new ActivityCarshDetectionAlertBinding((ConstraintLayout) rootView, animationView,
          dismiss, imgAnim, location, profileImage, textView31, textView32, textView5, textView58);
    }
    // Looks up the resource name for the failing ID so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
