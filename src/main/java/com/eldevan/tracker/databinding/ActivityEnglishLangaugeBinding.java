/*
 * Resolves the views of activity_english_langauge once and holds them in final fields. inflate
 * builds the tree and defers to bind. bind finds six children in a fixed order and wraps the
 * included large placeholder in that layout's binding. Any missing id makes bind throw with the
 * first one it could not find.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * Views of activity_english_langauge, the same shape as activity_indian_languages. The include
 * holds the large shimmer placeholder.
 */
public final class ActivityEnglishLangaugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * A binding for the included placeholder rather than a view; its inner views are fields of this
   * object.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

  @NonNull
  public final TextView languagetext;

  /**
   * Only the view is kept; bind sets no adapter or layout manager, so the caller must set both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewLanguages;

  /**
   * Declared as ConstraintLayout, so if the layout's tick view were another class the assignment
   * in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tick;

  private ActivityEnglishLangaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull FrameLayout flAdNative,
      @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge,
      @NonNull TextView languagetext, @NonNull RecyclerView recyclerViewLanguages,
      @NonNull ConstraintLayout tick) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.flAdNative = flAdNative;
    this.includeShimmerLarge = includeShimmerLarge;
    this.languagetext = languagetext;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishLangaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its layout_ attributes give it no
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishLangaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_english_langauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishLangaugeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Order matters only for the message: if recyclerViewLanguages and tick were both missing,
    // just recyclerViewLanguages is reported, because it is checked first.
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

      id = R.id.includeShimmerLarge;
      View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerLarge == null) {
        break missingId;
      }
      // The included layout's own bind resolves the views inside the placeholder, starting from
      // the include root found above.
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

      id = R.id.languagetext;
      TextView languagetext = ViewBindings.findChildViewById(rootView, id);
      if (languagetext == null) {
        break missingId;
      }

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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEnglishLangaugeBinding((ConstraintLayout) rootView, constraintLayout15,
          flAdNative, binding_includeShimmerLarge, languagetext, recyclerViewLanguages, tick);
    }
    // The numeric id is turned into its resource name, for example com.eldevan.tracker:id/tick, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
