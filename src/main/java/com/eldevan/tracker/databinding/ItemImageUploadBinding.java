/*
 * Wraps the item_image_upload layout, a FrameLayout with an upload image, a done mark and a
 * SpinKitView loading indicator. inflate builds the tree and hands it to bind, which requires all
 * three children and throws NullPointerException naming the first one missing.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemImageUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named exactly as its layout id SpinKitLoading, capital S included.
   */
  @NonNull
  public final SpinKitView SpinKitLoading;

  @NonNull
  public final ImageView imvDone;

  @NonNull
  public final ImageView imvImageUpload;

  private ItemImageUploadBinding(@NonNull FrameLayout rootView, @NonNull SpinKitView SpinKitLoading,
      @NonNull ImageView imvDone, @NonNull ImageView imvImageUpload) {
    this.rootView = rootView;
    this.SpinKitLoading = SpinKitLoading;
    this.imvDone = imvDone;
    this.imvImageUpload = imvImageUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout itself is returned; addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // Checks run SpinKitLoading, imvDone, then imvImageUpload; if imvDone is absent the block
    // exits on the second check and the exception names imvDone.
    missingId: {
      id = R.id.SpinKitLoading;
      SpinKitView SpinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (SpinKitLoading == null) {
        break missingId;
      }

      id = R.id.imvDone;
      ImageView imvDone = ViewBindings.findChildViewById(rootView, id);
      if (imvDone == null) {
        break missingId;
      }

      id = R.id.imvImageUpload;
      ImageView imvImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imvImageUpload == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root fails with
      // ClassCastException.
      return new ItemImageUploadBinding((FrameLayout) rootView, SpinKitLoading, imvDone,
          imvImageUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
