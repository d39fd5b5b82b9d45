/*
 * Gives typed access to the six id-bearing child views of the language_items_layout tree, so
 * callers use final fields instead of repeated id lookups. Either inflate overload builds the tree
 * and passes its root to bind. bind finds each child by id, casts the root to ConstraintLayout and
 * hands everything to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The instance only holds references, so it is tied to the one view tree it was bound
 * to.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldevan.tracker.R;

public final class LanguageItemsLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chinaimg;

  @NonNull
  public final ImageView engCheck;

  @NonNull
  public final ConstraintLayout englay;

  @NonNull
  public final ConstraintLayout koreaBack;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView textView8;

  private LanguageItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chinaimg, @NonNull ImageView engCheck,
      @NonNull ConstraintLayout englay, @NonNull ConstraintLayout koreaBack,
      @NonNull LottieAnimationView lottie, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.chinaimg = chinaimg;
    this.engCheck = engCheck;
    this.englay = englay;
    this.koreaBack = koreaBack;
    this.lottie = lottie;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new tree
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from parent
    // while attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.language_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null leaves this block with id still set to
    // that view's id. For example, if chinaimg is found but engCheck is not, id is R.id.engCheck
    // and the remaining four lookups never run.
    missingId: {
      id = R.id.chinaimg;
      ImageView chinaimg = ViewBindings.findChildViewById(rootView, id);
      if (chinaimg == null) {
        break missingId;
      }

      id = R.id.engCheck;
      ImageView engCheck = ViewBindings.findChildViewById(rootView, id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.englay;
      ConstraintLayout englay = ViewBindings.findChildViewById(rootView, id);
      if (englay == null) {
        break missingId;
      }

      id = R.id.koreaBack;
      ConstraintLayout koreaBack = ViewBindings.findChildViewById(rootView, id);
      if (koreaBack == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LanguageItemsLayoutBinding((ConstraintLayout) rootView, chinaimg, engCheck,
          englay, koreaBack, lottie, textView8);
    }
    // Only reachable through a break, so id is always the id of the first missing view.
    // getResourceName turns it into a package:type/entry name that ends in id/engCheck in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
