/*
 * Binds the views of the activity_crash_detail layout to typed fields. inflate creates the tree
 * and calls bind, which looks up each required child under the root in a fixed order. bind turns
 * the included bannerIclcuded view into its own nested binding and stores the results through the
 * private constructor. The first id that cannot be found ends the lookup and is reported by
 * resource name in a thrown exception.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ActivityCrashDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  /**
   * A nested binding for an included layout, not a view; bind builds it from the view found under
   * this id.
   */
  @NonNull
  public final LayoutBannerControlBinding bannerIclcuded;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AvatarShapeImageView imvAvatar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout lnlTop;

  @NonNull
  public final RelativeLayout rltlBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailsOf;

  @NonNull
  public final TextView tvNeedsHelp;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind once every lookup has succeeded, so each stored reference is non-null.
   */
  private ActivityCrashDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull LayoutBannerControlBinding bannerIclcuded,
      @NonNull FrameLayout frAds, @NonNull AvatarShapeImageView imvAvatar,
      @NonNull ImageView imvBack, @NonNull LinearLayout lnlTop,
      @NonNull RelativeLayout rltlBottom, @NonNull TextView tvAddress, @NonNull TextView tvDetailsOf,
      @NonNull TextView tvNeedsHelp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerIclcuded = bannerIclcuded;
    this.frAds = frAds;
    this.imvAvatar = imvAvatar;
    this.imvBack = imvBack;
    this.lnlTop = lnlTop;
    this.rltlBottom = rltlBottom;
    this.tvAddress = tvAddress;
    this.tvDetailsOf = tvDetailsOf;
    this.tvNeedsHelp = tvNeedsHelp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block past the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.adView;
      // Each result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bannerIclcuded;
      // Fetched as a plain View because LayoutBannerControlBinding.bind wraps the included layout
      // rather than storing it directly.
      View bannerIclcuded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIclcuded == null) {
        break missingId;
      }
      LayoutBannerControlBinding binding_bannerIclcuded = LayoutBannerControlBinding.bind(bannerIclcuded);

      // The fr_ads id maps to the camel-cased field frAds.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.lnlTop;
      LinearLayout lnlTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlTop == null) {
        break missingId;
      }

      id = R.id.rltlBottom;
      RelativeLayout rltlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rltlBottom == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDetailsOf;
      TextView tvDetailsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOf == null) {
        break missingId;
      }

      id = R.id.tvNeedsHelp;
      TextView tvNeedsHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedsHelp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCrashDetailBinding((ConstraintLayout) rootView, adView,
          binding_bannerIclcuded, frAds, imvAvatar, imvBack, lnlTop, rltlBottom, tvAddress,
          tvDetailsOf, tvNeedsHelp, tvTime);
    }
    // Turns the numeric id into its resource name, for example com.eldevan.tracker:id/tvTime, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
