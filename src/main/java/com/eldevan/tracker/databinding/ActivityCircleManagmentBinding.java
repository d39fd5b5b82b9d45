/*
 * Binds the views of the activity_circle_managment layout to typed fields so calling code can
 * reach them without its own lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * shimmer layout in its own binding, and passes everything to the private constructor. If any
 * lookup fails, bind stops at that point and throws with the resource name of the missing id, so a
 * built instance holds a non-null reference for every field.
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
import com.eldevan.tracker.views.AvatarShapeImageView;

/**
 * Instances are created only through bind, directly or via inflate. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
public final class ActivityCircleManagmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout31;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout editgroup;

  @NonNull
  public final TextView fmailynameedit;

  @NonNull
  public final ConstraintLayout frameMoreAvatar;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final AvatarShapeImageView imvAvatar1;

  @NonNull
  public final AvatarShapeImageView imvAvatar2;

  @NonNull
  public final AvatarShapeImageView imvAvatar3;

  @NonNull
  public final AvatarShapeImageView imvAvatarsingle;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView memberList;

  /**
   * Holds a nested binding for the included layout rather than a view; its root is the view found
   * under the shimer id.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView tvMorePeople;

  /**
   * Only bind calls this, after checking every argument for null, so it just stores the
   * references.
   */
  private ActivityCircleManagmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull ConstraintLayout constraintLayout29,
      @NonNull ConstraintLayout constraintLayout31, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout editgroup, @NonNull TextView fmailynameedit,
      @NonNull ConstraintLayout frameMoreAvatar, @NonNull ImageView imageView22,
      @NonNull AvatarShapeImageView imvAvatar1, @NonNull AvatarShapeImageView imvAvatar2,
      @NonNull AvatarShapeImageView imvAvatar3, @NonNull AvatarShapeImageView imvAvatarsingle,
      @NonNull ImageView imvBack, @NonNull RecyclerView memberList,
      @NonNull LoadingShimmerBannerBinding shimer, @NonNull TextView textView33,
      @NonNull TextView textView72, @NonNull TextView tvMorePeople) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout31 = constraintLayout31;
    this.constraintLayout6 = constraintLayout6;
    this.editgroup = editgroup;
    this.fmailynameedit = fmailynameedit;
    this.frameMoreAvatar = frameMoreAvatar;
    this.imageView22 = imageView22;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvAvatar3 = imvAvatar3;
    this.imvAvatarsingle = imvAvatarsingle;
    this.imvBack = imvBack;
    this.memberList = memberList;
    this.shimer = shimer;
    this.textView33 = textView33;
    this.textView72 = textView72;
    this.tvMorePeople = tvMorePeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout parameters, and
    // addView adds the root afterwards. A true attachToParent therefore requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_circle_managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleManagmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. At that point id
    // still holds the id just tried, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.bannerAdViewLyt;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class would throw ClassCastException here rather than reach
      // the missing-view path.
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.constraintLayout31;
      ConstraintLayout constraintLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout31 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.editgroup;
      ConstraintLayout editgroup = ViewBindings.findChildViewById(rootView, id);
      if (editgroup == null) {
        break missingId;
      }

      id = R.id.fmailynameedit;
      TextView fmailynameedit = ViewBindings.findChildViewById(rootView, id);
      if (fmailynameedit == null) {
        break missingId;
      }

      id = R.id.frameMoreAvatar;
      ConstraintLayout frameMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreAvatar == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imvAvatar1;
      AvatarShapeImageView imvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imvAvatar2;
      AvatarShapeImageView imvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imvAvatar3;
      AvatarShapeImageView imvAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar3 == null) {
        break missingId;
      }

      id = R.id.imvAvatarsingle;
      AvatarShapeImageView imvAvatarsingle = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatarsingle == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // The field name is the camel-cased form of the member_list id.
      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.shimer;
      // An included layout is looked up as a plain View first, since its binding class is built
      // from that view rather than found directly.
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.tvMorePeople;
      TextView tvMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePeople == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityCircleManagmentBinding((ConstraintLayout) rootView, bannerAdViewLyt,
          constraintLayout29, constraintLayout31, constraintLayout6, editgroup, fmailynameedit,
          frameMoreAvatar, imageView22, imvAvatar1, imvAvatar2, imvAvatar3, imvAvatarsingle, imvBack,
          memberList, binding_shimer, textView33, textView72, tvMorePeople);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.eldevan.tracker:id/tvMorePeople when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
