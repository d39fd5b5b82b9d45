/*
 * Binds item_viewpager, whose CardView root is also exposed as cardView, to four children found by
 * id: two TextViews named button and title, an ImageView, and a further TextView. bind searches
 * them in the order button, discoutImg, textView10, title. It throws a NullPointerException naming
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView: a Button under R.id.button also fits because Button extends TextView, while
   * a view that is not a TextView throws ClassCastException in bind.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView discoutImg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView title;

  private ItemViewpagerBinding(@NonNull CardView rootView, @NonNull TextView button,
      @NonNull CardView cardView, @NonNull ImageView discoutImg, @NonNull TextView textView10,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.discoutImg = discoutImg;
    this.textView10 = textView10;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation so bind receives the layout root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is taken by a cast after button is found; it is never missing, but a root of
      // another type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.discoutImg;
      ImageView discoutImg = ViewBindings.findChildViewById(rootView, id);
      if (discoutImg == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all four children found; rootView and cardView are one object.
      return new ItemViewpagerBinding((CardView) rootView, button, cardView, discoutImg, textView10,
          title);
    }
    // Example: a layout lacking textView10 reports id/textView10 even if title is also absent,
    // because title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
