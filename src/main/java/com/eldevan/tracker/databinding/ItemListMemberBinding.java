/*
 * Wraps the views of the item_list_member layout in one object, so callers reach each child
 * through a typed final field instead of looking it up themselves. Both inflate overloads inflate
 * the layout and end in bind, and a caller holding an already inflated root can call bind
 * directly. bind looks up all 23 child ids in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id that is absent. All fields are final and
 * are set once in the private constructor.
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

public final class ItemListMemberBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, typed as ConstraintLayout so that getRoot can
   * return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Visible;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AvatarShapeImageView imgAvatarMember;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout locationHistory;

  @NonNull
  public final TextView mee;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView shareLoc;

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

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. Its parameter order matches the single call in bind, so adding a view
   * means changing both places.
   */
  private ItemListMemberBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Visible,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView disconnect, @NonNull ImageView expand, @NonNull ImageView imageView4,
      @NonNull AvatarShapeImageView imgAvatarMember, @NonNull ImageView imvBatter,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout locationHistory, @NonNull TextView mee,
      @NonNull ConstraintLayout popup, @NonNull ImageView premium, @NonNull TextView shareLoc,
      @NonNull TextView tvPhoneNumber, @NonNull TextView txtBatteryMarker,
      @NonNull TextView txtLastSinceMarker, @NonNull TextView txtNameMember,
      @NonNull TextView txtUserAdress, @NonNull View view5, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.Visible = Visible;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.disconnect = disconnect;
    this.expand = expand;
    this.imageView4 = imageView4;
    this.imgAvatarMember = imgAvatarMember;
    this.imvBatter = imvBatter;
    this.linearLayout18 = linearLayout18;
    this.linearLayout6 = linearLayout6;
    this.locationHistory = locationHistory;
    this.mee = mee;
    this.popup = popup;
    this.premium = premium;
    this.shareLoc = shareLoc;
    this.tvPhoneNumber = tvPhoneNumber;
    this.txtBatteryMarker = txtBatteryMarker;
    this.txtLastSinceMarker = txtLastSinceMarker;
    this.txtNameMember = txtNameMember;
    this.txtUserAdress = txtUserAdress;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false stops the
    // inflater from attaching the view, so the returned view is the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_list_member, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null for addView to
      // work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMemberBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves it set to that id, and
    // the code after the block turns it into the error message.
    int id;
    // Labeled block: each break skips the remaining lookups and the constructor call and jumps
    // straight to the throw below. Because lookups run in this order, when several views are
    // absent only the first of them is reported.
    missingId: {
      id = R.id.Visible;
      // findChildViewById returns null when no view below the root has the id. The target type
      // comes from the assignment, so a view of another class under this id fails with
      // ClassCastException, not null.
      LinearLayout Visible = ViewBindings.findChildViewById(rootView, id);
      if (Visible == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.disconnect;
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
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

      // Ids containing underscores map to camel-case fields, so img_avatar_member fills
      // imgAvatarMember; the txt_ ids further down follow the same mapping.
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.locationHistory;
      LinearLayout locationHistory = ViewBindings.findChildViewById(rootView, id);
      if (locationHistory == null) {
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

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.shareLoc;
      TextView shareLoc = ViewBindings.findChildViewById(rootView, id);
      if (shareLoc == null) {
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemListMemberBinding((ConstraintLayout) rootView, Visible, constraintLayout8,
          constraintLayout9, disconnect, expand, imageView4, imgAvatarMember, imvBatter,
          linearLayout18, linearLayout6, locationHistory, mee, popup, premium, shareLoc,
          tvPhoneNumber, txtBatteryMarker, txtLastSinceMarker, txtNameMember, txtUserAdress, view5,
          view6, view7);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing expand view gives a name ending in id/expand, so the message names the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
