/*
 * Binds the views of the activity_create_group layout to typed fields. inflate creates the tree
 * and passes its root to bind, which checks each required child in a fixed order. bind also wraps
 * the includeShimmer view in a nested binding and exposes the root itself as mainLayout. The first
 * missing id stops the lookups and is reported by resource name in a thrown exception, so no
 * partial binding is returned.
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

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSubmit;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final FrameLayout flNAdLarge;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LottieAnimationView imageView3;

  @NonNull
  public final ImageView imvBack;

  /**
   * A nested binding built from the included view under the includeShimmer id, not a view itself.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText textinputLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Called only from bind, where rootView and mainLayout receive the same object.
   */
  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSubmit, @NonNull EditText edtInviteCode,
      @NonNull FrameLayout flNAdLarge, @NonNull ConstraintLayout header,
      @NonNull LottieAnimationView imageView3, @NonNull ImageView imvBack,
      @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView3,
      @NonNull EditText textinputLayout, @NonNull View view4) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtInviteCode = edtInviteCode;
    this.flNAdLarge = flNAdLarge;
    this.header = header;
    this.imageView3 = imageView3;
    this.imvBack = imvBack;
    this.includeShimmer = includeShimmer;
    this.mainLayout = mainLayout;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.textinputLayout = textinputLayout;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, addView adds the root, so a
    // null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here past the return with id still set to that lookup, so only the
    // first missing view in order is named.
    missingId: {
      id = R.id.btnSubmit;
      ConstraintLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      // The fl_nAd_large id maps to the camel-cased field flNAdLarge.
      id = R.id.fl_nAd_large;
      FrameLayout flNAdLarge = ViewBindings.findChildViewById(rootView, id);
      if (flNAdLarge == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // Assignment casts the result to LottieAnimationView; a different view class under this id
      // throws ClassCastException rather than taking the missing-view path.
      LottieAnimationView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Fetched as a plain View because its binding class wraps the included layout's root.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

      // No lookup or null check is needed because the root was given. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      id = R.id.textinputLayout;
      EditText textinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textinputLayout == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the same object fills both rootView
      // and mainLayout.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, btnSubmit, edtInviteCode,
          flNAdLarge, header, imageView3, imvBack, binding_includeShimmer, mainLayout, textView17,
          textView18, textView19, textView3, textinputLayout, view4);
    }
    // getResourceName gives package:type/entry form, for example com.eldevan.tracker:id/view4 when
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
