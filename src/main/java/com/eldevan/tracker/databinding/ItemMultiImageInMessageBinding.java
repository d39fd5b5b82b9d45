/*
 * Binds the item_multi_image_in_message layout, a LinearLayout root with one required image child.
 * The inflate overloads inflate the layout and call bind, which looks up imvMultiImage and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ItemMultiImageInMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMultiImage;

  private ItemMultiImageInMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvMultiImage) {
    this.rootView = rootView;
    this.imvMultiImage = imvMultiImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageInMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiImageInMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root bind needs.
    View root = inflater.inflate(R.layout.item_multi_image_in_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiImageInMessageBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the null check throws directly, using the
    // name from getResources, e.g. one ending in id/imvMultiImage.
    int id = R.id.imvMultiImage;
    ImageView imvMultiImage = ViewBindings.findChildViewById(rootView, id);
    if (imvMultiImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires the inflated root to be a LinearLayout; otherwise ClassCastException is
    // thrown.
    return new ItemMultiImageInMessageBinding((LinearLayout) rootView, imvMultiImage);
  }
}
