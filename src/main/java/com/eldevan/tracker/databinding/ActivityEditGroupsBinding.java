package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * Views of activity_edit_groups that the screen reaches through the binding: the banner slot and
 * its placeholder. The name and member views are looked up with findViewById.
 */
public final class ActivityEditGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  private ActivityEditGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull LoadingShimmerBannerBinding shimer) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.shimer = shimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEditGroupsBinding((ConstraintLayout) rootView, bannerAdViewLyt,
          binding_shimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
