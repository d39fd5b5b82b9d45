/*
 * Binds item_view_custom_marker_history, a LinearLayout root with one required child,
 * txt_number_marker. bind takes the root as customMarkerView by a cast and searches for the
 * TextView. If that view is absent, bind throws with its resource name.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ItemViewCustomMarkerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout customMarkerView;

  @NonNull
  public final TextView txtNumberMarker;

  private ItemViewCustomMarkerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMarkerView, @NonNull TextView txtNumberMarker) {
    this.rootView = rootView;
    this.customMarkerView = customMarkerView;
    this.txtNumberMarker = txtNumberMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_view_custom_marker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomMarkerHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the only id assignment, so a root that is not a LinearLayout throws
      // ClassCastException here; the missing-id path can only report txt_number_marker.
      LinearLayout customMarkerView = (LinearLayout) rootView;

      id = R.id.txt_number_marker;
      TextView txtNumberMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberMarker == null) {
        break missingId;
      }

      // rootView and customMarkerView are passed as the same LinearLayout.
      return new ItemViewCustomMarkerHistoryBinding((LinearLayout) rootView, customMarkerView,
          txtNumberMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
