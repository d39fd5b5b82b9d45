/*
 * Binds the item_list_place_alerts layout, whose root is a LinearLayout, to one object holding
 * four children. The inflate overloads inflate the layout without letting the inflater attach it,
 * then call bind. bind finds the adress, delete_Place, imageView32 and txt_PlaceName ids in that
 * order and returns the binding only when all are present. Otherwise it throws, naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ItemListPlaceAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView deletePlace;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final TextView txtPlaceName;

  private ItemListPlaceAlertsBinding(@NonNull LinearLayout rootView, @NonNull TextView adress,
      @NonNull ImageView deletePlace, @NonNull ImageView imageView32,
      @NonNull TextView txtPlaceName) {
    this.rootView = rootView;
    this.adress = adress;
    this.deletePlace = deletePlace;
    this.imageView32 = imageView32;
    this.txtPlaceName = txtPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPlaceAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPlaceAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; attaching happens
    // separately below when requested.
    View root = inflater.inflate(R.layout.item_list_place_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPlaceAlertsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which the
    // throw below reports.
    missingId: {
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      // The resource id delete_Place fills the camel-case field deletePlace; txt_PlaceName maps to
      // txtPlaceName the same way.
      id = R.id.delete_Place;
      ImageView deletePlace = ViewBindings.findChildViewById(rootView, id);
      if (deletePlace == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.txt_PlaceName;
      TextView txtPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new ItemListPlaceAlertsBinding((LinearLayout) rootView, adress, deletePlace,
          imageView32, txtPlaceName);
    }
    // For example, a missing imageView32 yields a name of the form package:id/imageView32 in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
