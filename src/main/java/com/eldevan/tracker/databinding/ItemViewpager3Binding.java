/*
 * Binds item_viewpager3 to typed fields: the root CardView, also exposed as cardView, a Button
 * under R.id.button and a TextView under R.id.title. Its structure matches ItemViewpager2Binding;
 * only the inflated layout differs.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ItemViewpager3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  private ItemViewpager3Binding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull CardView cardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpager3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container or uses the three-argument form
    // instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the CardView root rather than parent.
    View root = inflater.inflate(R.layout.item_viewpager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpager3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button is searched first, so when both children are missing the error names button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so it cannot be missing, but a root of another
      // type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemViewpager3Binding((CardView) rootView, button, cardView, title);
    }
    // Builds the message from the resource name of the id whose search failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
