/*
 * Wraps the item_view_custom_marker2 layout, whose root ConstraintLayout is exposed both through
 * getRoot and as customMarkerView. bind finds constraintLayout12 and profile_image by id and stops
 * at the first one that is absent. In that case it throws with that id's resource name. Otherwise
 * it builds an immutable binding.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemViewCustomMarker2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * Same object as rootView, taken by a cast rather than a search.
   */
  @NonNull
  public final ConstraintLayout customMarkerView;

  /**
   * Found under the id profile_image, not profileImage, which matters when looking it up in the
   * layout resource.
   */
  @NonNull
  public final AvatarShapeImageView profileImage;

  private ItemViewCustomMarker2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout customMarkerView,
      @NonNull AvatarShapeImageView profileImage) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.customMarkerView = customMarkerView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomMarker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomMarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_custom_marker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomMarker2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      // This cast sits between the two searches, so a root of another type fails with
      // ClassCastException only after constraintLayout12 has been found.
      ConstraintLayout customMarkerView = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      AvatarShapeImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The ConstraintLayout arguments for the root and for customMarkerView refer to one view.
      return new ItemViewCustomMarker2Binding((ConstraintLayout) rootView, constraintLayout12,
          customMarkerView, profileImage);
    }
    // id holds whichever of constraintLayout12 or profile_image came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
