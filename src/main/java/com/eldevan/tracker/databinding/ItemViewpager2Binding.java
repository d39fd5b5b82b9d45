/*
 * Binds item_viewpager2, whose root CardView is exposed both by getRoot and as cardView, along
 * with a Button and a TextView found by id. bind stops at the first missing id and throws a
 * NullPointerException naming it.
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

public final class ItemViewpager2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as Button: bind's generic search assigns whatever view the layout holds under
   * R.id.button, so a view of another type there fails with ClassCastException at that assignment.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  private ItemViewpager2Binding(@NonNull CardView rootView, @NonNull Button button,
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
  public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is still needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpager2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast runs after button has been found, so a root of another type fails with
      // ClassCastException only then.
      CardView cardView = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and cardView are the same CardView.
      return new ItemViewpager2Binding((CardView) rootView, button, cardView, title);
    }
    // id is R.id.button or R.id.title, whichever search returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
