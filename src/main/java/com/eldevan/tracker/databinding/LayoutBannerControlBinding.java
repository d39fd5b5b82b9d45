/*
 * Binds layout_banner_control, whose ConstraintLayout root is exposed both through getRoot and as
 * llAds, plus a FrameLayout child found by id. inflate builds the tree and calls bind. bind has
 * one lookup that can fail, and it throws a NullPointerException naming that id when the child is
 * absent.
 */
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

public final class LayoutBannerControlBinding implements ViewBinding {
  /**
   * Holds the same object as llAds, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShimemr;

  @NonNull
  public final ConstraintLayout llAds;

  private LayoutBannerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShimemr, @NonNull ConstraintLayout llAds) {
    this.rootView = rootView;
    this.flShimemr = flShimemr;
    this.llAds = llAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_banner_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerControlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // fl_shimemr is the only id looked up; if it is absent, id still holds it for the error
    // message below.
    missingId: {
      id = R.id.fl_shimemr;
      FrameLayout flShimemr = ViewBindings.findChildViewById(rootView, id);
      if (flShimemr == null) {
        break missingId;
      }

      // llAds is the root itself rather than a lookup, so it can never be missing. A root of
      // another type fails here with ClassCastException.
      ConstraintLayout llAds = (ConstraintLayout) rootView;

      return new LayoutBannerControlBinding((ConstraintLayout) rootView, flShimemr, llAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
