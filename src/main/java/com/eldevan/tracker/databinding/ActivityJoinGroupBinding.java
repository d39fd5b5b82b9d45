/*
 * Binds the views of the join-group screen layout to typed fields, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * every required child by id in a fixed order, wraps the included shimmer block in its own
 * binding, and stores all results in final fields through the private constructor. If any required
 * view is absent, no instance is built, and a NullPointerException names the first id that failed.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldevan.tracker.R;
import com.eldevan.tracker.views.CustomInputEditTextView;

public final class ActivityJoinGroupBinding implements ViewBinding {
  /**
   * The inflated root itself, which is exposed a second time as mainLayout, so both fields refer
   * to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final ConstraintLayout btnSubmit;

  @NonNull
  public final CustomInputEditTextView customInputEditTextView;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LottieAnimationView imageView3;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a binding object rather than a plain view, because the shimmer block is its own layout
   * whose children are reached through that nested binding.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull ConstraintLayout btnSubmit,
      @NonNull CustomInputEditTextView customInputEditTextView, @NonNull EditText edtInviteCode,
      @NonNull ConstraintLayout header, @NonNull LottieAnimationView imageView3,
      @NonNull ImageView imvBack, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingShimmerBannerBinding shimer, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.btnSubmit = btnSubmit;
    this.customInputEditTextView = customInputEditTextView;
    this.edtInviteCode = edtInviteCode;
    this.header = header;
    this.imageView3 = imageView3;
    this.imvBack = imvBack;
    this.mainLayout = mainLayout;
    this.shimer = shimer;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same id checks apply on both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break reports exactly the view that was not
      // found. For example, if btnSubmit is absent, id still holds R.id.btnSubmit when the block
      // is left, and the later views are never looked up.
      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ConstraintLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.customInputEditTextView;
      CustomInputEditTextView customInputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (customInputEditTextView == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      LottieAnimationView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself. The cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Only reached once the include container was found, so the nested bind always receives a
      // non-null view.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityJoinGroupBinding((ConstraintLayout) rootView, bannerAdViewLyt, btnSubmit,
          customInputEditTextView, edtInviteCode, header, imageView3, imvBack, mainLayout,
          binding_shimer, textView17, textView18, textView19, textView3, view4);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
