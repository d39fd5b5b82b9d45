/*
 * Binds the fragment_onboarding_screen1 layout, whose ConstraintLayout root contains a
 * FrameLayout, an ImageView and two included layouts. inflate builds the tree and hands its root
 * to bind. bind finds each required child by ID, wraps the two includes in their own small and
 * large nested bindings, and returns an instance holding final references. A missing child makes
 * bind throw a NullPointerException naming the first absent ID, so no instance ever has a null
 * field.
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

public final class FragmentOnboardingScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * Holds a nested binding over the included subtree, not the raw View; reach its inner views
   * through this field.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaSmallBinding includeShimmer;

  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

  @NonNull
  public final ImageView lavActionBar;

  private FragmentOnboardingScreen1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since parent.addView is then
   * called.
   */
  @NonNull
  public static FragmentOnboardingScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen1Binding bind(@NonNull View rootView) {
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
      // The include is wrapped only after the null check, so the nested bind always receives an
      // existing view.
      LoadingCustomNativeAdmobMediaSmallBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaSmallBinding.bind(includeShimmer);

      id = R.id.includeShimmerLarge;
      View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerLarge == null) {
        break missingId;
      }
      // The large include is wrapped the same way, but with its own binding type.
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

      id = R.id.lav_actionBar;
      ImageView lavActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lavActionBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, and it throws
      // ClassCastException for a root of any other type.
      return new FragmentOnboardingScreen1Binding((ConstraintLayout) rootView, flAdNative,
          binding_includeShimmer, binding_includeShimmerLarge, lavActionBar);
    }
    // Example: if flAdNative and includeShimmer are present but includeShimmerLarge is missing, id
    // equals R.id.includeShimmerLarge here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
