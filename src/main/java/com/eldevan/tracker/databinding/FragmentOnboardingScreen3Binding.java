/*
 * Binds the fragment_onboarding_screen3 layout, whose root is a ConstraintLayout containing a
 * FrameLayout, an ImageView and two included layouts. Calling inflate produces the tree and hands
 * its root to bind. bind locates every required child by ID, builds nested small and large
 * bindings for the two includes, and returns an instance with final fields. A missing child stops
 * bind with a NullPointerException carrying the first absent ID, so no instance is ever created
 * with a null reference.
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

public final class FragmentOnboardingScreen3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * A nested binding over the included subtree rather than the View itself; the included layout's
   * inner views are accessed through this field.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaSmallBinding includeShimmer;

  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

  @NonNull
  public final ImageView lavActionBar;

  private FragmentOnboardingScreen3Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, because parent.addView is then invoked
   * on it.
   */
  @NonNull
  public static FragmentOnboardingScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root for bind rather than
    // parent, while parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen3Binding bind(@NonNull View rootView) {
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
      // The nested binding is created only once the included view is known to exist, so its bind
      // never receives null.
      LoadingCustomNativeAdmobMediaSmallBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaSmallBinding.bind(includeShimmer);

      id = R.id.includeShimmerLarge;
      View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerLarge == null) {
        break missingId;
      }
      // The large include is handled the same way, with its own binding type.
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

      id = R.id.lav_actionBar;
      ImageView lavActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lavActionBar == null) {
        break missingId;
      }

      // This runs only when all four lookups succeeded. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new FragmentOnboardingScreen3Binding((ConstraintLayout) rootView, flAdNative,
          binding_includeShimmer, binding_includeShimmerLarge, lavActionBar);
    }
    // Example: if flAdNative is the first view missing, id is still R.id.flAdNative, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
