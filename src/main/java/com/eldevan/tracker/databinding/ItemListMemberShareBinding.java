/*
 * Binds the item_list_member_share layout to one object whose final fields hold its
 * ConstraintLayout root and 13 children. A caller either inflates the layout through an inflate
 * overload, which hands the root to bind, or passes an existing root straight to bind. bind
 * resolves each child id in a fixed order and constructs the binding only after all are found. On
 * the first absent id it throws a NullPointerException naming that id, so a caller never receives
 * a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemListMemberShareBinding implements ViewBinding {
  /**
   * The same view that bind received, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final AvatarShapeImageView imgAvatarMember;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView mee;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final TextView shareLoc;

  @NonNull
  public final TextView shareLocation;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView txtBatteryMarker;

  @NonNull
  public final TextView txtLastSinceMarker;

  @NonNull
  public final TextView txtNameMember;

  @NonNull
  public final TextView txtUserAdress;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has passed its null check. Parameter order must match the single call in bind.
   */
  private ItemListMemberShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView disconnect,
      @NonNull AvatarShapeImageView imgAvatarMember, @NonNull ImageView imvBatter,
      @NonNull LinearLayout linearLayout18, @NonNull TextView mee,
      @NonNull ConstraintLayout popup, @NonNull TextView shareLoc,
      @NonNull TextView shareLocation, @NonNull TextView tvPhoneNumber,
      @NonNull TextView txtBatteryMarker, @NonNull TextView txtLastSinceMarker,
      @NonNull TextView txtNameMember, @NonNull TextView txtUserAdress) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.imgAvatarMember = imgAvatarMember;
    this.imvBatter = imvBatter;
    this.linearLayout18 = linearLayout18;
    this.mee = mee;
    this.popup = popup;
    this.shareLoc = shareLoc;
    this.shareLocation = shareLocation;
    this.tvPhoneNumber = tvPhoneNumber;
    this.txtBatteryMarker = txtBatteryMarker;
    this.txtLastSinceMarker = txtLastSinceMarker;
    this.txtNameMember = txtNameMember;
    this.txtUserAdress = txtUserAdress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMemberShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the root then has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMemberShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, not the parent, which
    // bind needs to search for children.
    View root = inflater.inflate(R.layout.item_list_member_share, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request, and parent must be non-null for that path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMemberShareBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each break exits this labeled block early, skipping the later lookups and the return, and
    // control falls through to the throw.
    missingId: {
      id = R.id.disconnect;
      // findChildViewById returns null when no view below the root carries the id; a view of a
      // different class under the id causes ClassCastException at this assignment.
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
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

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.mee;
      TextView mee = ViewBindings.findChildViewById(rootView, id);
      if (mee == null) {
        break missingId;
      }

      id = R.id.popup;
      ConstraintLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.shareLoc;
      TextView shareLoc = ViewBindings.findChildViewById(rootView, id);
      if (shareLoc == null) {
        break missingId;
      }

      // shareLoc and shareLocation are separate ids, and both must be present for bind to succeed.
      id = R.id.shareLocation;
      TextView shareLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareLocation == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      // Reached only after all 13 lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemListMemberShareBinding((ConstraintLayout) rootView, disconnect,
          imgAvatarMember, imvBatter, linearLayout18, mee, popup, shareLoc, shareLocation,
          tvPhoneNumber, txtBatteryMarker, txtLastSinceMarker, txtNameMember, txtUserAdress);
    }
    // getResourceName gives a name of the form package:id/entry, e.g. one ending in
    // id/shareLocation when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
