/*
 * Holds typed references to the views of activity_location_history_detail, each found once by id.
 * inflate builds the tree and hands its root to bind. bind looks up nine children in a fixed order
 * and builds the object only if all exist; otherwise it throws naming the first missing id. It
 * sets no text, so every label shows the layout's own content until a caller fills it.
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

/**
 * Views of activity_location_history_detail: the back button and the address and time labels.
 * The map is a fragment (mapPeople) and is found through the fragment manager.
 */
public final class ActivityLocationHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.adressTitle; the field keeps the id's spelling, as fullAdress does below.
   */
  @NonNull
  public final TextView adressTitle;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  /**
   * date and time are separate labels; nothing here formats or fills either one.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fullAdress;

  /**
   * Only the image view is held; bind attaches no click listener, so going back is wired by the
   * caller.
   */
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  private ActivityLocationHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adressTitle, @NonNull TextView city, @NonNull TextView country,
      @NonNull TextView date, @NonNull TextView fullAdress, @NonNull ImageView imvBack,
      @NonNull TextView pinCode, @NonNull TextView state, @NonNull TextView time) {
    this.rootView = rootView;
    this.adressTitle = adressTitle;
    this.city = city;
    this.country = country;
    this.date = date;
    this.fullAdress = fullAdress;
    this.imvBack = imvBack;
    this.pinCode = pinCode;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, without LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Checks run in field order and stop at the first gap; if country and state were both absent,
    // only country appears in the message.
    missingId: {
      id = R.id.adressTitle;
      TextView adressTitle = ViewBindings.findChildViewById(rootView, id);
      if (adressTitle == null) {
        break missingId;
      }

      id = R.id.city;
      // findChildViewById casts to the declared type, so a non-TextView under this id would throw
      // ClassCastException on this line.
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fullAdress;
      TextView fullAdress = ViewBindings.findChildViewById(rootView, id);
      if (fullAdress == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.pinCode;
      TextView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLocationHistoryDetailBinding((ConstraintLayout) rootView, adressTitle,
          city, country, date, fullAdress, imvBack, pinCode, state, time);
    }
    // The numeric id becomes a resource name such as com.eldevan.tracker:id/time for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
