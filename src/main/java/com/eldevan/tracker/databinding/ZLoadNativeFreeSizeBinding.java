/*
 * Binds the z_load_native_free_size layout, whose root is a ShimmerFrameLayout, to typed fields
 * for a button, a ConstraintLayout, an image view and a plain view. inflate creates the tree and
 * passes its root to bind, which finds those four children by id and throws naming the first one
 * that is missing. The root is exposed twice, through getRoot and through shimmerContainerBanner,
 * which hold the same object.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldevan.tracker.R;

public final class ZLoadNativeFreeSizeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Set to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final View view;

  private ZLoadNativeFreeSizeBinding(@NonNull ShimmerFrameLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLoadNativeFreeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLoadNativeFreeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.z_load_native_free_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLoadNativeFreeSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break out of this block carries the id of the first child not found to the exception
    // below.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so this step can never break out, and id
      // still holds R.id.imageView at this point.
      ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Both the root argument and shimmerContainerBanner come from the same rootView, so the two
      // fields always match.
      return new ZLoadNativeFreeSizeBinding((ShimmerFrameLayout) rootView, button, constraintLayout,
          imageView, shimmerContainerBanner, view);
    }
    // Reached only through a break, with id naming the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
