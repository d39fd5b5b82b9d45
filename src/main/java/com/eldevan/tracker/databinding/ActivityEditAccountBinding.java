/*
 * Keeps typed references to the views of activity_edit_account, each looked up once by id. Both
 * inflate methods build the view tree and pass its root to bind. bind finds each required view in
 * a fixed order, hands the included banner placeholder to that layout's own binding, and throws at
 * the first id it cannot find. Every field holds a view found non-null, so callers read views from
 * here instead of calling findViewById.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_edit_account: the avatar, the name field and the banner slot. shimer is the
 * binding of the included banner placeholder.
 */
public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CircleImageView imvAvatar;

  /**
   * This is a binding object, not a view; the placeholder's inner views are read as fields of
   * shimer.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  @NonNull
  public final TextView tvChooseAvatar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of these fields is ever
   * null.
   */
  private ActivityEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull Button btnContinue,
      @NonNull EditText edtUsername, @NonNull ImageView imageView8,
      @NonNull CircleImageView imvAvatar, @NonNull LoadingShimmerBannerBinding shimer,
      @NonNull TextView tvChooseAvatar) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.btnContinue = btnContinue;
    this.edtUsername = edtUsername;
    this.imageView8 = imageView8;
    this.imvAvatar = imvAvatar;
    this.shimer = shimer;
    this.tvChooseAvatar = tvChooseAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes produce no
    // LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups run in field order, so only the first absent id is named; with btnContinue and
    // imvAvatar both missing, the message names btnContinue.
    missingId: {
      id = R.id.bannerAdViewLyt;
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      // findChildViewById returns whatever type is assigned, so a view of another class under this
      // id throws ClassCastException here rather than returning null.
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // The include is found by its include id, and its root is passed to the included layout's
      // binding, which resolves the views inside it.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      id = R.id.tvChooseAvatar;
      TextView tvChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAvatar == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEditAccountBinding((ConstraintLayout) rootView, bannerAdViewLyt,
          btnContinue, edtUsername, imageView8, imvAvatar, binding_shimer, tvChooseAvatar);
    }
    // getResourceName gives a package:type/entry string such as
    // com.eldevan.tracker:id/tvChooseAvatar, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
