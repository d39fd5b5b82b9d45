/*
 * Binds the fragment_onboarding_screen2 layout, a ConstraintLayout root with a FrameLayout, an
 * ImageView and two included layouts beneath it. The inflate overloads create the tree and pass
 * its root to bind. bind resolves each required child by ID, turns both includes into nested
 * bindings of a small and a large type, and builds an instance whose references are all final. If
 * any child is absent, bind throws instead of returning, and the message names the first ID that
 * was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class FragmentOnboardingScreen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * Stores the nested binding built from the included subtree, so the views inside the include are
   * reached through it rather than by separate lookups.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaSmallBinding includeShimmer;

  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

  @NonNull
  public final ImageView lavActionBar;

  private FragmentOnboardingScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNative,
      @NonNull LoadingCustomNativeAdmobMediaSmallBinding includeShimmer,
      @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge,
      @NonNull ImageView lavActionBar) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
    this.includeShimmer = includeShimmer;
    this.includeShimmerLarge = includeShimmerLarge;
    this.lavActionBar = lavActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the returned View is the layout root itself, not parent.
    // Passing a parent only lets the inflater create fitting layout params for it.
    View root = inflater.inflate(R.layout.fragment_onboarding_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The include is wrapped only after it is confirmed non-null, so the nested binding never
      // gets a null view.
      LoadingCustomNativeAdmobMediaSmallBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaSmallBinding.bind(includeShimmer);

      id = R.id.includeShimmerLarge;
      View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerLarge == null) {
        break missingId;
      }
      // The large include gets the same treatment, using its own binding type.
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

      id = R.id.lav_actionBar;
      ImageView lavActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lavActionBar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is cast to ConstraintLayout
      // here, and any other root type throws ClassCastException.
      return new FragmentOnboardingScreen2Binding((ConstraintLayout) rootView, flAdNative,
          binding_includeShimmer, binding_includeShimmerLarge, lavActionBar);
    }
    // id holds the ID of the lookup that failed. For example, with the first three views present
    // and lav_actionBar missing, the message ends with the full resource name of lav_actionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
