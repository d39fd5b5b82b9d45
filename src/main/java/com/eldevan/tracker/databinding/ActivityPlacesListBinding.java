/*
 * Binds the views of the activity_places_list layout, with a ConstraintLayout root, to typed final
 * fields. inflate inflates without attaching, optionally adds the root to parent, then calls bind.
 * bind finds each required descendant by id and stops at the first one missing with a
 * NullPointerException naming it. The view under shimer is wrapped in its own
 * LoadingShimmerBannerBinding, so its contents are reached through that nested object.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityPlacesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final ImageView btnAddPlaceAlert;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RecyclerView rclPlaceAlert;

  /**
   * A nested binding rather than a plain view, built in bind from the view found under shimer.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has succeeded.
   */
  private ActivityPlacesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull ImageView btnAddPlaceAlert,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ImageView imageView8,
      @NonNull RecyclerView rclPlaceAlert, @NonNull LoadingShimmerBannerBinding shimer) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.btnAddPlaceAlert = btnAddPlaceAlert;
    this.constraintLayout17 = constraintLayout17;
    this.imageView8 = imageView8;
    this.rclPlaceAlert = rclPlaceAlert;
    this.shimer = shimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment follows by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_places_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.btn_AddPlaceAlert;
      ImageView btnAddPlaceAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaceAlert == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.rcl_PlaceAlert;
      RecyclerView rclPlaceAlert = ViewBindings.findChildViewById(rootView, id);
      if (rclPlaceAlert == null) {
        break missingId;
      }

      id = R.id.shimer;
      // Fetched as a plain View because its only use is as the root for the nested binding's own
      // bind call.
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Delegates to LoadingShimmerBannerBinding.bind, so any failure that method raises
      // propagates out of this bind.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      return new ActivityPlacesListBinding((ConstraintLayout) rootView, bannerAdViewLyt,
          btnAddPlaceAlert, constraintLayout17, imageView8, rclPlaceAlert, binding_shimer);
    }
    // Resolves the id left by the failing lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
