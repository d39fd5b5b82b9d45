/*
 * Gives typed, non-null access to the views of the activity_avatar layout. inflate builds the tree
 * and passes its root to bind, and bind can also be called directly on an existing tree. bind
 * finds five entries by ID, one of which is wrapped in a nested LoadingShimmerBannerBinding, and
 * hands them to the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled object.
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

public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * Root of the searched tree, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, built in bind from the view with ID R.id.shimer once that view is known to
   * exist.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  private ActivityAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ImageView imageView8, @NonNull RecyclerView recyclerView,
      @NonNull LoadingShimmerBannerBinding shimer) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.constraintLayout19 = constraintLayout19;
    this.imageView8 = imageView8;
    this.recyclerView = recyclerView;
    this.shimer = shimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. When attachToParent is true, the root is added below
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of the lookups decides which ID is reported. If bannerAdViewLyt and
    // constraintLayout19 exist but imageView8 does not, id is left as R.id.imageView8 and
    // recyclerView and shimer are never searched.
    missingId: {
      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // The raw shimer view is not stored; only the binding built from it reaches the constructor.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      // Only reached when every lookup found its view, so every argument is non-null.
      return new ActivityAvatarBinding((ConstraintLayout) rootView, bannerAdViewLyt,
          constraintLayout19, imageView8, recyclerView, binding_shimer);
    }
    // Converts the int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
