/*
 * Binds the views of the second language layout, including a native ad container, a recycler view
 * and a nested shimmer binding, to final fields. Both inflate methods end in bind. bind looks up
 * six required children in order, wraps the include found under includeShimmerLarge in a
 * LoadingCustomNativeAdmobMediaLargeBinding, and builds the instance only if every lookup
 * succeeded. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityLanguage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * Typed as a binding so the include's own children are reached through it. No separate reference
   * to the include's root view is kept here.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  /**
   * Unlike tick in the other language binding, this one is a ConstraintLayout, and the image is
   * held separately in tickimg. If the view with this id has a different type, the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tick;

  @NonNull
  public final ImageView tickimg;

  private ActivityLanguage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull FrameLayout flAdNative,
      @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge,
      @NonNull RecyclerView recyclerViewLanguages, @NonNull ConstraintLayout tick,
      @NonNull ImageView tickimg) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.flAdNative = flAdNative;
    this.includeShimmerLarge = includeShimmerLarge;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.tick = tick;
    this.tickimg = tickimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource differs from the other language binding, so the two classes are not
    // interchangeable even though they share field names.
    View root = inflater.inflate(R.layout.activity_language2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      // Found as a plain View first, because the include is handed whole to the nested binding's
      // bind rather than stored directly.
      id = R.id.includeShimmerLarge;
      View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerLarge == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

      id = R.id.recyclerViewLanguages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.tick;
      ConstraintLayout tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tickimg;
      ImageView tickimg = ViewBindings.findChildViewById(rootView, id);
      if (tickimg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The nested binding is passed in place of the
      // include view.
      return new ActivityLanguage2Binding((ConstraintLayout) rootView, constraintLayout15, flAdNative,
          binding_includeShimmerLarge, recyclerViewLanguages, tick, tickimg);
    }
    // For example, if the recycler view is absent, id still holds R.id.recyclerViewLanguages here,
    // and tick and tickimg were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
