/*
 * Binds the views of the item_hsitory_list layout to typed fields: a CardView holding a map, an
 * avatar, latitude and longitude views and an update time. Both inflate overloads route through
 * bind, which checks seven required children in declaration order and throws on the first absent
 * one. Otherwise bind builds a holder whose final fields never change. The shape matches
 * ItemHistoryBinding without the battery views, and longitudeTextView is looked up and stored as
 * an ImageView.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemHsitoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final TextView latitudeTextView;

  /**
   * Typed as ImageView, so callers get ImageView methods only, although ItemHistoryBinding reads
   * the same longitudeTextView id as a TextView.
   */
  @NonNull
  public final ImageView longitudeTextView;

  @NonNull
  public final MapView mapFragment;

  @NonNull
  public final AvatarShapeImageView profileImage;

  @NonNull
  public final TextView timeUpdateTextView;

  /**
   * Only reachable from bind, after all seven lookups have succeeded, so no field is ever null.
   */
  private ItemHsitoryListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout21, @NonNull TextView latitudeTextView,
      @NonNull ImageView longitudeTextView, @NonNull MapView mapFragment,
      @NonNull AvatarShapeImageView profileImage, @NonNull TextView timeUpdateTextView) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout21 = constraintLayout21;
    this.latitudeTextView = latitudeTextView;
    this.longitudeTextView = longitudeTextView;
    this.mapFragment = mapFragment;
    this.profileImage = profileImage;
    this.timeUpdateTextView = timeUpdateTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHsitoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsitoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and the view is attached afterwards by addView
    // when requested, so inflate returns the card and not the parent; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_hsitory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHsitoryListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call to the throw, with id still holding the
    // missing id; for example, a layout lacking mapFragment passes four checks and fails on the
    // fifth.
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

      id = R.id.latitudeTextView;
      TextView latitudeTextView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTextView == null) {
        break missingId;
      }

      id = R.id.longitudeTextView;
      ImageView longitudeTextView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a CardView root, and any other type fails here with ClassCastException
      // even when all children were found.
      return new ItemHsitoryListBinding((CardView) rootView, constraintLayout12, constraintLayout21,
          latitudeTextView, longitudeTextView, mapFragment, profileImage, timeUpdateTextView);
    }
    // The message names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
