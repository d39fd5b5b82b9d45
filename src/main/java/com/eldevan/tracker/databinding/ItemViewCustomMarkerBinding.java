/*
 * Gives typed access to the item_view_custom_marker layout and its eight child views: two
 * AvatarShapeImageViews, two ConstraintLayouts, three ImageViews and a TextView. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up every child by id in
 * field order. The first child not found ends the search with a NullPointerException naming it.
 * Only a fully found set yields a binding, and its fields are final.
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

/**
 * Unlike the other bindings in these files, the root is not also exposed as a public field; it is
 * reachable only through getRoot.
 */
public final class ItemViewCustomMarkerBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only at construction, after every search has succeeded, so a
   * wrong root type surfaces as ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarShapeImageView avatarImageView;

  @NonNull
  public final AvatarShapeImageView avatarImageViewBg;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clBubble;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvBattery;

  /**
   * Private: bind is the only caller and passes no null argument.
   */
  private ItemViewCustomMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarShapeImageView avatarImageView,
      @NonNull AvatarShapeImageView avatarImageViewBg, @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clBubble, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBubble, @NonNull ImageView ivState, @NonNull TextView tvBattery) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewBg = avatarImageViewBg;
    this.clBattery = clBattery;
    this.clBubble = clBubble;
    this.ivBattery = ivBattery;
    this.ivBubble = ivBubble;
    this.ivState = ivState;
    this.tvBattery = tvBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that root is the layout's own root view, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.item_view_custom_marker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are searched in field order, and id is updated before each search so the failure path
      // below knows which one failed.
      id = R.id.avatarImageView;
      AvatarShapeImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageViewBg;
      AvatarShapeImageView avatarImageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewBg == null) {
        break missingId;
      }

      // From here the ids are in snake_case (cl_battery, iv_battery, and so on) while the fields
      // are camelCase, so search the layout resource by the id form.
      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_bubble;
      ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
      if (clBubble == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      // Reached only after all eight searches returned non-null.
      return new ItemViewCustomMarkerBinding((ConstraintLayout) rootView, avatarImageView,
          avatarImageViewBg, clBattery, clBubble, ivBattery, ivBubble, ivState, tvBattery);
    }
    // Example: if iv_bubble is absent but the five views before it exist, id still holds
    // R.id.iv_bubble and the message ends in id/iv_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
