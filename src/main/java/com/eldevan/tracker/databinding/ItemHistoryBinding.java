/*
 * Holds typed references to the views of the item_history layout, a CardView row with a map, an
 * avatar, latitude and longitude text, an update time and battery views. Both inflate overloads
 * build the view tree from that layout and pass it to bind. bind looks up each required child by
 * id in a fixed order, then either returns a binding holding all ten or throws naming the first
 * one absent. Callers read the public final fields and use getRoot to place the card; the
 * references never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.android.gms.maps.MapView;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * The layout root, cast to CardView in bind and exposed only through getRoot, so the caller
   * decides where the card is attached.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final TextView latitudeTextView;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView longitudeTextView;

  @NonNull
  public final MapView mapFragment;

  @NonNull
  public final AvatarShapeImageView profileImage;

  @NonNull
  public final TextView timeUpdateTextView;

  @NonNull
  public final TextView txtBatteryMarker;

  private ItemHistoryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout21, @NonNull ImageView imvBatter,
      @NonNull TextView latitudeTextView, @NonNull LinearLayout linearLayout18,
      @NonNull TextView longitudeTextView, @NonNull MapView mapFragment,
      @NonNull AvatarShapeImageView profileImage, @NonNull TextView timeUpdateTextView,
      @NonNull TextView txtBatteryMarker) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout21 = constraintLayout21;
    this.imvBatter = imvBatter;
    this.latitudeTextView = latitudeTextView;
    this.linearLayout18 = linearLayout18;
    this.longitudeTextView = longitudeTextView;
    this.mapFragment = mapFragment;
    this.profileImage = profileImage;
    this.timeUpdateTextView = timeUpdateTextView;
    this.txtBatteryMarker = txtBatteryMarker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the card itself rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is then done by
    // hand below. When attachToParent is true, parent is dereferenced, so a parent must be passed
    // in that case.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last resource id tried, so after a break it names the view that was not found;
    // for example, if imvBatter is absent the checks stop at the third lookup and id still equals
    // the imvBatter id.
    int id;
    // Each lookup that comes back null breaks out of this labeled block, skipping construction and
    // falling through to the exception below; reaching the return means all ten views exist.
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.imvBatter;
      ImageView imvBatter = ViewBindings.findChildViewById(rootView, id);
      if (imvBatter == null) {
        break missingId;
      }

      id = R.id.latitudeTextView;
      TextView latitudeTextView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.longitudeTextView;
      TextView longitudeTextView = ViewBindings.findChildViewById(rootView, id);
      if (longitudeTextView == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      MapView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AvatarShapeImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.timeUpdateTextView;
      TextView timeUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeUpdateTextView == null) {
        break missingId;
      }

      id = R.id.txt_BatteryMarker;
      TextView txtBatteryMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryMarker == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView, even if every child
      // was found.
      return new ItemHistoryBinding((CardView) rootView, constraintLayout12, constraintLayout21,
          imvBatter, latitudeTextView, linearLayout18, longitudeTextView, mapFragment, profileImage,
          timeUpdateTextView, txtBatteryMarker);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the imvBatter
    // case the message ends with id/imvBatter instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
