/*
 * Binds the item_list_member_items layout to one object holding its ConstraintLayout root and
 * three children. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the img_avatar_member, imvDelete and role ids in that order and returns a binding only if all
 * three exist. Otherwise it throws, naming the missing id.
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

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemListMemberItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarShapeImageView imgAvatarMember;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final TextView role;

  private ItemListMemberItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarShapeImageView imgAvatarMember, @NonNull ImageView imvDelete,
      @NonNull TextView role) {
    this.rootView = rootView;
    this.imgAvatarMember = imgAvatarMember;
    this.imvDelete = imvDelete;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMemberItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMemberItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_member_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMemberItemsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // message below.
    missingId: {
      id = R.id.img_avatar_member;
      AvatarShapeImageView imgAvatarMember = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarMember == null) {
        break missingId;
      }

      id = R.id.imvDelete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ItemListMemberItemsBinding((ConstraintLayout) rootView, imgAvatarMember, imvDelete,
          role);
    }
    // For example, a missing role view produces a message whose name ends in id/role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
