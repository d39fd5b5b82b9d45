/*
 * Binds the activity_notificattion layout's views to typed fields on a LinearLayout root. Inflate
 * builds the tree, bind finds eleven required children by id, and the private constructor stores
 * them with the root. Any missing child stops bind with a NullPointerException naming the first
 * absent id, so a binding always holds every view. The views come in matching New and Old pairs:
 * two SpinKitView loaders, two RecyclerView lists and two empty-state TextViews.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityNotificattionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SpinKitView comes from the imported spinkit library, so the layout must declare that class
   * under this id or the lookup's assignment fails.
   */
  @NonNull
  public final SpinKitView SpinKitLoadingNew;

  @NonNull
  public final SpinKitView SpinKitLoadingOld;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout lnlNewEmergency;

  @NonNull
  public final LinearLayout lnlTop;

  @NonNull
  public final RecyclerView rclvListEmergencyNew;

  @NonNull
  public final RecyclerView rclvListEmergencyOld;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvNoDataToDisplayNew;

  @NonNull
  public final TextView tvNoDataToDisplayOld;

  /**
   * Arguments are matched by position. Each New/Old pair has one type, so swapping two pair
   * members, such as rclvListEmergencyNew and rclvListEmergencyOld, would compile and silently
   * exchange the two views.
   */
  private ActivityNotificattionBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView SpinKitLoadingNew, @NonNull SpinKitView SpinKitLoadingOld,
      @NonNull LinearLayout adView, @NonNull ImageView imvBack,
      @NonNull LinearLayout lnlNewEmergency, @NonNull LinearLayout lnlTop,
      @NonNull RecyclerView rclvListEmergencyNew, @NonNull RecyclerView rclvListEmergencyOld,
      @NonNull TextView tvFamilyName, @NonNull TextView tvNoDataToDisplayNew,
      @NonNull TextView tvNoDataToDisplayOld) {
    this.rootView = rootView;
    this.SpinKitLoadingNew = SpinKitLoadingNew;
    this.SpinKitLoadingOld = SpinKitLoadingOld;
    this.adView = adView;
    this.imvBack = imvBack;
    this.lnlNewEmergency = lnlNewEmergency;
    this.lnlTop = lnlTop;
    this.rclvListEmergencyNew = rclvListEmergencyNew;
    this.rclvListEmergencyOld = rclvListEmergencyOld;
    this.tvFamilyName = tvFamilyName;
    this.tvNoDataToDisplayNew = tvNoDataToDisplayNew;
    this.tvNoDataToDisplayOld = tvNoDataToDisplayOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificattionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificattionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps its own spelling, activity_notificattion, and must match the resource
    // exactly.
    View root = inflater.inflate(R.layout.activity_notificattion, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificattionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById looks only below rootView, so an id on the root itself is never found. A
      // view of the wrong class under this id throws a ClassCastException rather than taking the
      // break.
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

      id = R.id.adView;
      // adView is bound as a LinearLayout, so the layout view with this id must be a LinearLayout
      // or a subclass.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.lnlNewEmergency;
      LinearLayout lnlNewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (lnlNewEmergency == null) {
        break missingId;
      }

      id = R.id.lnlTop;
      LinearLayout lnlTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlTop == null) {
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

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the cast runs only after all
      // eleven children are found.
      return new ActivityNotificattionBinding((LinearLayout) rootView, SpinKitLoadingNew,
          SpinKitLoadingOld, adView, imvBack, lnlNewEmergency, lnlTop, rclvListEmergencyNew,
          rclvListEmergencyOld, tvFamilyName, tvNoDataToDisplayNew, tvNoDataToDisplayOld);
    }
    // For example, with tvFamilyName and tvNoDataToDisplayOld both missing, id still holds
    // R.id.tvFamilyName at the break, so the message names only tvFamilyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
