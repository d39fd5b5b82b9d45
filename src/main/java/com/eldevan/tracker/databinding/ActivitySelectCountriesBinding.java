/*
 * Gives typed access to the two child views of the activity_select_countries layout, a
 * RecyclerView and an AppCompat SearchView, under a LinearLayout root. inflate builds the layout
 * and passes its root to bind, which looks up both ids and passes the views to the private
 * constructor. A missing id ends in a NullPointerException naming it.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivitySelectCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclvCountries;

  @NonNull
  public final SearchView searchName;

  private ActivitySelectCountriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclvCountries, @NonNull SearchView searchName) {
    this.rootView = rootView;
    this.rclvCountries = rclvCountries;
    this.searchName = searchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_select_countries, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountriesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names rclvCountries and searchName
      // is never looked up.
      id = R.id.rclvCountries;
      RecyclerView rclvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rclvCountries == null) {
        break missingId;
      }

      id = R.id.searchName;
      SearchView searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivitySelectCountriesBinding((LinearLayout) rootView, rclvCountries, searchName);
    }
    // getResourceName turns the int id back into a name of the form package:id/searchName, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
