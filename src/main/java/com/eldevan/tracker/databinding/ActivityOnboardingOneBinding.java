/*
 * Keeps typed references to the views of activity_onboarding_one, found once by id. inflate builds
 * the tree and passes its root to bind. bind finds five children in order and throws naming the
 * first one it cannot find. It sets no adapter, listener or indicator content, so the screen using
 * it supplies all paging behaviour.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldevan.tracker.R;

/**
 * Views of activity_onboarding_one: the pager, its dot indicator and the Next and Done buttons.
 */
public final class ActivityOnboardingOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain container; bind adds no dot views, so any indicator children come from the
   * layout or the caller.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNext;

  /**
   * An androidx.viewpager ViewPager; bind gives it no PagerAdapter, so the caller must set one
   * before pages appear.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, with all five views already found non-null.
   */
  private ActivityOnboardingOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout linearLayout5,
      @NonNull TextView tvDone, @NonNull TextView tvNext, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.linearLayout5 = linearLayout5;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups stop at the first gap; if tv_done and viewPager were both absent, the message names
    // tv_done, which is checked first.
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The id is tv_done, but the field is named tvDone; tv_next maps to tvNext the same way.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOnboardingOneBinding((ConstraintLayout) rootView, indicatorLayout,
          linearLayout5, tvDone, tvNext, viewPager);
    }
    // The numeric id becomes a name such as com.eldevan.tracker:id/viewPager, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
