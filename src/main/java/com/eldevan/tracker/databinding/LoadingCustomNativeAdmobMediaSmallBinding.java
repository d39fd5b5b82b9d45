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
 * Binding for loading_custom_native_admob_media_small. The layout is a single ShimmerFrameLayout, so
 * no child lookups are done.
 */
public final class LoadingCustomNativeAdmobMediaSmallBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private LoadingCustomNativeAdmobMediaSmallBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCustomNativeAdmobMediaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCustomNativeAdmobMediaSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_custom_native_admob_media_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCustomNativeAdmobMediaSmallBinding bind(@NonNull View rootView) {
    // This bind does no lookup that would fail on a null view, so the null check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerContainerNative is the root itself. A different root type throws ClassCastException.
    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

    return new LoadingCustomNativeAdmobMediaSmallBinding((ShimmerFrameLayout) rootView,
        shimmerContainerNative);
  }
}
