/*
 * Gives typed access to the twenty-nine child views of the alert_marker layout. These are linear,
 * frame and constraint layouts, text and image views, and one circular image view. Each inflate
 * overload creates the tree and passes its root to bind, which looks up every child by id in one
 * fixed order and builds the instance only after all are found. Any missing child ends the lookups
 * and raises a NullPointerException naming that child's resource, so callers never receive a
 * binding with gaps. getRoot returns the ConstraintLayout that bind cast the root to.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, which means all thirty fields, the
 * root included, are non-null.
 */
public final class AlertMarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are all looked up below this root through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnChatNow;

  /**
   * Found under the id btn_GetGPSNow; the field name drops the underscore, so a search for the
   * field name will not find the id in the layout.
   */
  @NonNull
  public final LinearLayout btnGetGPSNow;

  @NonNull
  public final LinearLayout btnnavigation;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * dist1 is the TextView, while distance is bound as a LinearLayout; the two are separate views
   * with separate ids.
   */
  @NonNull
  public final TextView dist1;

  @NonNull
  public final LinearLayout distance;

  @NonNull
  public final LinearLayout driving;

  @NonNull
  public final FrameLayout frlEmergencyAssistance;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final ImageView imvEmergencyAssistance;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * This field and the next are looked up by underscored ids, lnl_Daily_History_Location_Marker
   * and lnl_Daily_History_Speed_Marker, which become camel case here.
   */
  @NonNull
  public final LinearLayout lnlDailyHistoryLocationMarker;

  @NonNull
  public final LinearLayout lnlDailyHistorySpeedMarker;

  @NonNull
  public final ImageView locak;

  /**
   * Its type comes from the de.hdodenhof circleimageview library, so the layout must declare that
   * class or a subclass under the id profile_image_marker.
   */
  @NonNull
  public final CircleImageView profileImageMarker;

  @NonNull
  public final TextView removemember;

  @NonNull
  public final TextView speed;

  /**
   * The txt_ fields below map from underscored ids such as txt_BatteryMarker and txt_WIFIStatus to
   * camel-case names.
   */
  @NonNull
  public final TextView txtBatteryMarker;

  @NonNull
  public final TextView txtDailyLocation;

  @NonNull
  public final TextView txtGPSStatus;

  @NonNull
  public final TextView txtLastSinceMarker;

  @NonNull
  public final TextView txtLocationMarkerDetail;

  @NonNull
  public final TextView txtNameMarker;

  @NonNull
  public final TextView txtWIFIStatus;

  /**
   * Copies the references only and performs no validation; it relies on bind having rejected every
   * null before the call.
   */
  private AlertMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChatNow, @NonNull LinearLayout btnGetGPSNow,
      @NonNull LinearLayout btnnavigation, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView dist1,
      @NonNull LinearLayout distance, @NonNull LinearLayout driving,
      @NonNull FrameLayout frlEmergencyAssistance, @NonNull ImageView img, @NonNull ImageView img2,
      @NonNull ImageView imvBatter, @NonNull ImageView imvEmergencyAssistance,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout lnlDailyHistoryLocationMarker,
      @NonNull LinearLayout lnlDailyHistorySpeedMarker, @NonNull ImageView locak,
      @NonNull CircleImageView profileImageMarker, @NonNull TextView removemember,
      @NonNull TextView speed, @NonNull TextView txtBatteryMarker,
      @NonNull TextView txtDailyLocation, @NonNull TextView txtGPSStatus,
      @NonNull TextView txtLastSinceMarker, @NonNull TextView txtLocationMarkerDetail,
      @NonNull TextView txtNameMarker, @NonNull TextView txtWIFIStatus) {
    this.rootView = rootView;
    this.btnChatNow = btnChatNow;
    this.btnGetGPSNow = btnGetGPSNow;
    this.btnnavigation = btnnavigation;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout5 = constraintLayout5;
    this.dist1 = dist1;
    this.distance = distance;
    this.driving = driving;
    this.frlEmergencyAssistance = frlEmergencyAssistance;
    this.img = img;
    this.img2 = img2;
    this.imvBatter = imvBatter;
    this.imvEmergencyAssistance = imvEmergencyAssistance;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.lnlDailyHistoryLocationMarker = lnlDailyHistoryLocationMarker;
    this.lnlDailyHistorySpeedMarker = lnlDailyHistorySpeedMarker;
    this.locak = locak;
    this.profileImageMarker = profileImageMarker;
    this.removemember = removemember;
    this.speed = speed;
    this.txtBatteryMarker = txtBatteryMarker;
    this.txtDailyLocation = txtDailyLocation;
    this.txtGPSStatus = txtGPSStatus;
    this.txtLastSinceMarker = txtLastSinceMarker;
    this.txtLocationMarkerDetail = txtLocationMarkerDetail;
    this.txtNameMarker = txtNameMarker;
    this.txtWIFIStatus = txtWIFIStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and its XML layout
    // params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while attachToRoot
    // false defers attaching to the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.alert_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first failure; the root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static AlertMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is overwritten before each of the twenty-nine lookups. If img2 is the first absent view,
    // the message names img2 even when later views such as speed are also absent.
    missingId: {
      id = R.id.btnChatNow;
      LinearLayout btnChatNow = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNow == null) {
        break missingId;
      }

      id = R.id.btn_GetGPSNow;
      LinearLayout btnGetGPSNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGPSNow == null) {
        break missingId;
      }

      id = R.id.btnnavigation;
      LinearLayout btnnavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnnavigation == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      // The generic result is cast to the declared local type, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException here instead of breaking out.
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.dist1;
      TextView dist1 = ViewBindings.findChildViewById(rootView, id);
      if (dist1 == null) {
        break missingId;
      }

      id = R.id.distance;
      LinearLayout distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.driving;
      LinearLayout driving = ViewBindings.findChildViewById(rootView, id);
      if (driving == null) {
        break missingId;
      }

      id = R.id.frlEmergencyAssistance;
      // The only FrameLayout in the binding; a different container class under this id would fail
      // the same cast check rather than the null check.
      FrameLayout frlEmergencyAssistance = ViewBindings.findChildViewById(rootView, id);
      if (frlEmergencyAssistance == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imvBatter;
      ImageView imvBatter = ViewBindings.findChildViewById(rootView, id);
      if (imvBatter == null) {
        break missingId;
      }

      id = R.id.imvEmergencyAssistance;
      ImageView imvEmergencyAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imvEmergencyAssistance == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.lnl_Daily_History_Location_Marker;
      LinearLayout lnlDailyHistoryLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (lnlDailyHistoryLocationMarker == null) {
        break missingId;
      }

      id = R.id.lnl_Daily_History_Speed_Marker;
      LinearLayout lnlDailyHistorySpeedMarker = ViewBindings.findChildViewById(rootView, id);
      if (lnlDailyHistorySpeedMarker == null) {
        break missingId;
      }

      id = R.id.locak;
      ImageView locak = ViewBindings.findChildViewById(rootView, id);
      if (locak == null) {
        break missingId;
      }

      id = R.id.profile_image_marker;
      // The id profile_image_marker becomes profileImageMarker; the cast to CircleImageView
      // happens on this assignment.
      CircleImageView profileImageMarker = ViewBindings.findChildViewById(rootView, id);
      if (profileImageMarker == null) {
        break missingId;
      }

      id = R.id.removemember;
      TextView removemember = ViewBindings.findChildViewById(rootView, id);
      if (removemember == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The txt_ ids from here on are checked in the order Battery, Daily_Location, GPSStatus,
      // LastSince, locationMarkerDetail, NameMarker, WIFIStatus, which sets the priority of error
      // reporting among them.
      id = R.id.txt_BatteryMarker;
      TextView txtBatteryMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryMarker == null) {
        break missingId;
      }

      id = R.id.txt_Daily_Location;
      TextView txtDailyLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyLocation == null) {
        break missingId;
      }

      id = R.id.txt_GPSStatus;
      TextView txtGPSStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGPSStatus == null) {
        break missingId;
      }

      id = R.id.txt_LastSinceMarker;
      TextView txtLastSinceMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSinceMarker == null) {
        break missingId;
      }

      id = R.id.txt_locationMarkerDetail;
      TextView txtLocationMarkerDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationMarkerDetail == null) {
        break missingId;
      }

      id = R.id.txt_NameMarker;
      TextView txtNameMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtNameMarker == null) {
        break missingId;
      }

      id = R.id.txt_WIFIStatus;
      TextView txtWIFIStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWIFIStatus == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, such as the runs of TextView and LinearLayout, so a swap would still compile and
      // silently bind the wrong views.
      return new AlertMarkerBinding((ConstraintLayout) rootView, btnChatNow, btnGetGPSNow,
          btnnavigation, constraintLayout13, constraintLayout5, dist1, distance, driving,
          frlEmergencyAssistance, img, img2, imvBatter, imvEmergencyAssistance, linearLayout16,
          linearLayout17, linearLayout18, lnlDailyHistoryLocationMarker, lnlDailyHistorySpeedMarker,
          locak, profileImageMarker, removemember, speed, txtBatteryMarker, txtDailyLocation,
          txtGPSStatus, txtLastSinceMarker, txtLocationMarkerDetail, txtNameMarker, txtWIFIStatus);
    }
    // Reached only through a break, so id always holds one of the twenty-nine looked-up ids, and
    // getResourceName turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the all-or-nothing rule: no AlertMarkerBinding exists unless every child
    // view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
