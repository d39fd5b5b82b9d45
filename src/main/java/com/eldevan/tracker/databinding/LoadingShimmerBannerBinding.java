package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevan.tracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for loading_shimmer_banner. The layout is a single ShimmerFrameLayout, so no child lookups
 * are done.
 */
public final class LoadingShimmerBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private LoadingShimmerBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_shimmer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingShimmerBannerBinding bind(@NonNull View rootView) {
    // This bind does no lookup that would fail on a null view, so the null check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerContainerBanner is the root itself. A different root type throws ClassCastException.
    ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) rootView;

    return new LoadingShimmerBannerBinding((ShimmerFrameLayout) rootView, shimmerContainerBanner);
  }
}
