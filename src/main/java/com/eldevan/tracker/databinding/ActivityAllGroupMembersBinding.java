/*
 * Gives typed, non-null access to the views of the activity_all_group_members layout, so callers
 * need not look up IDs themselves. A caller either calls inflate, which builds the view tree from
 * the layout and passes its root to bind, or calls bind on a tree it already has. bind finds six
 * views by ID, builds a nested LoadingShimmerBannerBinding from the view found under the shimer
 * ID, and passes everything to the private constructor. The fields are final, so they keep the
 * views found at bind time.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityAllGroupMembersBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched and the value getRoot returns. It must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView MemberRec;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imvBack;

  /**
   * Holds a nested binding rather than a plain view. bind builds it from the view found under
   * R.id.shimer.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  @NonNull
  public final TextView textView18;

  private ActivityAllGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView MemberRec, @NonNull FrameLayout bannerAdViewLyt,
      @NonNull ConstraintLayout header, @NonNull ImageView imvBack,
      @NonNull LoadingShimmerBannerBinding shimer, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.MemberRec = MemberRec;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.header = header;
    this.imvBack = imvBack;
    this.shimer = shimer;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params. Attaching is always
    // refused here and done by addView below, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllGroupMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was missing. For example, if MemberRec and bannerAdViewLyt are found but header is not, id
    // is R.id.header and the later lookups never run.
    missingId: {
      id = R.id.MemberRec;
      RecyclerView MemberRec = ViewBindings.findChildViewById(rootView, id);
      if (MemberRec == null) {
        break missingId;
      }

      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never built from a missing view.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityAllGroupMembersBinding((ConstraintLayout) rootView, MemberRec,
          bannerAdViewLyt, header, imvBack, binding_shimer, textView18);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
