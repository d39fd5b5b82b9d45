/*
 * Wraps the layout activity_list_emergency in an object holding typed references to its
 * ConstraintLayout root and nine required child views. Either inflate method inflates the tree and
 * passes its root to bind; callers may also pass an already inflated view straight to bind. bind
 * looks up each view once, in a fixed order, and builds the object only when all are present. The
 * first absent id becomes a NullPointerException naming it, so a partly filled binding never
 * exists.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Fields are final and set only by the private constructor, which only bind calls after all its
 * lookups succeed, so each reference keeps pointing at the same view for the life of the binding.
 */
public final class ActivityListEmergencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView SpinKitLoadingNew;

  @NonNull
  public final SpinKitView SpinKitLoadingOld;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout lnlNewEmergency;

  @NonNull
  public final RecyclerView rclvListEmergencyNew;

  @NonNull
  public final RecyclerView rclvListEmergencyOld;

  @NonNull
  public final TextView tvNoDataToDisplayNew;

  @NonNull
  public final TextView tvNoDataToDisplayOld;

  private ActivityListEmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView SpinKitLoadingNew, @NonNull SpinKitView SpinKitLoadingOld,
      @NonNull ConstraintLayout constraintLayout19, @NonNull ImageView imageView8,
      @NonNull LinearLayout lnlNewEmergency, @NonNull RecyclerView rclvListEmergencyNew,
      @NonNull RecyclerView rclvListEmergencyOld, @NonNull TextView tvNoDataToDisplayNew,
      @NonNull TextView tvNoDataToDisplayOld) {
    this.rootView = rootView;
    this.SpinKitLoadingNew = SpinKitLoadingNew;
    this.SpinKitLoadingOld = SpinKitLoadingOld;
    this.constraintLayout19 = constraintLayout19;
    this.imageView8 = imageView8;
    this.lnlNewEmergency = lnlNewEmergency;
    this.rclvListEmergencyNew = rclvListEmergencyNew;
    this.rclvListEmergencyOld = rclvListEmergencyOld;
    this.tvNoDataToDisplayNew = tvNoDataToDisplayNew;
    this.tvNoDataToDisplayOld = tvNoDataToDisplayOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's layout
    // size attributes are dropped; the three-argument form avoids this when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is fixed to false, so the inflater builds LayoutParams
    // suited to that parent without adding the view. Attaching is done by hand below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_list_emergency, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declared order, so only the first missing view in this sequence is reported;
    // for example, if imageView8 and tvNoDataToDisplayOld are both absent, id stops at
    // R.id.imageView8 and the later lookups never run.
    missingId: {
      id = R.id.SpinKitLoadingNew;
      SpinKitView SpinKitLoadingNew = ViewBindings.findChildViewById(rootView, id);
      if (SpinKitLoadingNew == null) {
        break missingId;
      }

      id = R.id.SpinKitLoadingOld;
      SpinKitView SpinKitLoadingOld = ViewBindings.findChildViewById(rootView, id);
      if (SpinKitLoadingOld == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lnlNewEmergency;
      LinearLayout lnlNewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (lnlNewEmergency == null) {
        break missingId;
      }

      id = R.id.rclvListEmergencyNew;
      RecyclerView rclvListEmergencyNew = ViewBindings.findChildViewById(rootView, id);
      if (rclvListEmergencyNew == null) {
        break missingId;
      }

      id = R.id.rclvListEmergencyOld;
      RecyclerView rclvListEmergencyOld = ViewBindings.findChildViewById(rootView, id);
      if (rclvListEmergencyOld == null) {
        break missingId;
      }

      id = R.id.tvNoDataToDisplayNew;
      TextView tvNoDataToDisplayNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataToDisplayNew == null) {
        break missingId;
      }

      id = R.id.tvNoDataToDisplayOld;
      TextView tvNoDataToDisplayOld = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataToDisplayOld == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even when every child id was found.
      return new ActivityListEmergencyBinding((ConstraintLayout) rootView, SpinKitLoadingNew,
          SpinKitLoadingOld, constraintLayout19, imageView8, lnlNewEmergency, rclvListEmergencyNew,
          rclvListEmergencyOld, tvNoDataToDisplayNew, tvNoDataToDisplayOld);
    }
    // getResourceName turns the int id back into its full resource name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
