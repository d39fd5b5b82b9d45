/*
 * Binds the item_select_family layout. inflate creates the layout, and bind collects its root and
 * three children found by id into one immutable object. If a child is absent, bind throws a
 * NullPointerException that names the first id not found. lnlMain and getRoot both return the root
 * ConstraintLayout itself.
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

public final class ItemSelectFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lnlMain;

  @NonNull
  public final TextView membernumber;

  @NonNull
  public final ImageView selectedTick;

  @NonNull
  public final TextView tvFamilyName;

  private ItemSelectFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lnlMain, @NonNull TextView membernumber,
      @NonNull ImageView selectedTick, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.lnlMain = lnlMain;
    this.membernumber = membernumber;
    this.selectedTick = selectedTick;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so root is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.item_select_family, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException here and never reaches the missing-id path; every later break
      // follows an assignment to id.
      ConstraintLayout lnlMain = (ConstraintLayout) rootView;

      id = R.id.membernumber;
      TextView membernumber = ViewBindings.findChildViewById(rootView, id);
      if (membernumber == null) {
        break missingId;
      }

      id = R.id.selectedTick;
      ImageView selectedTick = ViewBindings.findChildViewById(rootView, id);
      if (selectedTick == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Only reached when membernumber, selectedTick and tvFamilyName were all found.
      return new ItemSelectFamilyBinding((ConstraintLayout) rootView, lnlMain, membernumber,
          selectedTick, tvFamilyName);
    }
    // Turns id into its full resource name, e.g. com.eldevan.tracker:id/selectedTick when that
    // search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
