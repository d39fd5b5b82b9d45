/*
 * Binds the item_member layout, whose LinearLayout root doubles as the lnlMain field. bind looks
 * up the imvAvatar and tvUsername ids below the root, takes lnlMain from the root itself, and
 * throws naming the first id that is missing. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarShapeImageView imvAvatar;

  @NonNull
  public final LinearLayout lnlMain;

  @NonNull
  public final TextView tvUsername;

  private ItemMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarShapeImageView imvAvatar, @NonNull LinearLayout lnlMain,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.lnlMain = lnlMain;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent, so the cast to LinearLayout in bind
    // applies to the layout's own root.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvAvatar;
      AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      // lnlMain is the root view itself, so no lookup or null check is needed. A root that is not
      // a LinearLayout throws ClassCastException here, before the tvUsername lookup runs.
      LinearLayout lnlMain = (LinearLayout) rootView;

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lnlMain, so getRoot and lnlMain
      // return the same object.
      return new ItemMemberBinding((LinearLayout) rootView, imvAvatar, lnlMain, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
