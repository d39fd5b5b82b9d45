/*
 * Binds the item_list_member_add_places layout, a ConstraintLayout row with a member's avatar,
 * name, address, battery and last-since text. The row also holds two SwitchCompat toggles,
 * arriveSwitch and leaveSwitch, and several container views. inflate produces the tree, and bind
 * resolves sixteen required children in a fixed order. The first null lookup stops bind with a
 * NullPointerException naming that id; otherwise it returns a binding with every field set. The
 * public final fields expose each view, and getRoot exposes the ConstraintLayout.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemListMemberAddPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arriveSwitch and leaveSwitch are distinct SwitchCompat views from separate ids; the binding
   * keeps no state of its own about whether they are checked, so their state is read from the
   * views themselves.
   */
  @NonNull
  public final SwitchCompat arriveSwitch;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView imageView4;

  /**
   * Resolved from the id img_avatar_member; several fields here are camel-case forms of underscore
   * ids, such as txtBatteryMarker from txt_BatteryMarker and txtUserAdress from txt_userAdress.
   */
  @NonNull
  public final AvatarShapeImageView imgAvatarMember;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final SwitchCompat leaveSwitch;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView mee;

  @NonNull
  public final TextView txtBatteryMarker;

  @NonNull
  public final TextView txtLastSinceMarker;

  @NonNull
  public final TextView txtNameMember;

  @NonNull
  public final TextView txtUserAdress;

  /**
   * Typed as plain View, so any view class under the id view7 satisfies the lookup.
   */
  @NonNull
  public final View view7;

  /**
   * Private; bind passes seventeen arguments, the root plus sixteen children, in field order.
   */
  private ItemListMemberAddPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat arriveSwitch, @NonNull ImageView expand, @NonNull ImageView imageView4,
      @NonNull AvatarShapeImageView imgAvatarMember, @NonNull ImageView imvBatter,
      @NonNull SwitchCompat leaveSwitch, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull TextView mee, @NonNull TextView txtBatteryMarker,
      @NonNull TextView txtLastSinceMarker, @NonNull TextView txtNameMember,
      @NonNull TextView txtUserAdress, @NonNull View view7) {
    this.rootView = rootView;
    this.arriveSwitch = arriveSwitch;
    this.expand = expand;
    this.imageView4 = imageView4;
    this.imgAvatarMember = imgAvatarMember;
    this.imvBatter = imvBatter;
    this.leaveSwitch = leaveSwitch;
    this.linearLayout12 = linearLayout12;
    this.linearLayout18 = linearLayout18;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.mee = mee;
    this.txtBatteryMarker = txtBatteryMarker;
    this.txtLastSinceMarker = txtLastSinceMarker;
    this.txtNameMember = txtNameMember;
    this.txtUserAdress = txtUserAdress;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMemberAddPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMemberAddPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the ConstraintLayout itself is returned and parent only supplies
    // layout parameters; attaching happens by addView when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_member_add_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMemberAddPlacesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the block with id still set to the missing view; for example, if
    // txt_name_member is absent, thirteen checks pass (arriveSwitch through txt_LastSinceMarker)
    // and the fourteenth breaks to the throw.
    missingId: {
      id = R.id.arriveSwitch;
      SwitchCompat arriveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arriveSwitch == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_avatar_member;
      AvatarShapeImageView imgAvatarMember = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarMember == null) {
        break missingId;
      }

      id = R.id.imvBatter;
      ImageView imvBatter = ViewBindings.findChildViewById(rootView, id);
      if (imvBatter == null) {
        break missingId;
      }

      id = R.id.leaveSwitch;
      SwitchCompat leaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leaveSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.mee;
      TextView mee = ViewBindings.findChildViewById(rootView, id);
      if (mee == null) {
        break missingId;
      }

      id = R.id.txt_BatteryMarker;
      TextView txtBatteryMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryMarker == null) {
        break missingId;
      }

      id = R.id.txt_LastSinceMarker;
      TextView txtLastSinceMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSinceMarker == null) {
        break missingId;
      }

      id = R.id.txt_name_member;
      TextView txtNameMember = ViewBindings.findChildViewById(rootView, id);
      if (txtNameMember == null) {
        break missingId;
      }

      id = R.id.txt_userAdress;
      TextView txtUserAdress = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAdress == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast then requires a ConstraintLayout
      // root, or it throws ClassCastException.
      return new ItemListMemberAddPlacesBinding((ConstraintLayout) rootView, arriveSwitch, expand,
          imageView4, imgAvatarMember, imvBatter, leaveSwitch, linearLayout12, linearLayout18,
          linearLayout8, linearLayout9, mee, txtBatteryMarker, txtLastSinceMarker, txtNameMember,
          txtUserAdress, view7);
    }
    // The message carries the resource name of the first missing view, such as the txt_name_member
    // id in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
