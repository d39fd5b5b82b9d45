/*
 * Gives typed references to the views with ids in the home screen layout, each looked up once so
 * callers can use fields instead of repeated searches. Control runs from either inflate overload
 * to bind, and from bind into the private constructor. bind checks each required id in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that id. The
 * included shimer layout is wrapped in its own LoadingShimmerBannerBinding, not kept as a plain
 * view. All fields are final, so a binding never changes after it is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * Implements ViewBinding, so generic code can get the layout's top view through getRoot without
 * knowing which of the many fields it needs.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout is kept private and exposed only through getRoot, whose
   * return type narrows it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdViewLyt;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final LinearLayout btnPlaces;

  @NonNull
  public final TextView btnSelectFamily;

  @NonNull
  public final TextView btnSelectFamily1;

  @NonNull
  public final ConstraintLayout btnSelectFamily2;

  @NonNull
  public final ConstraintLayout btnSelectFamily22;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout constraintLayout66;

  @NonNull
  public final ConstraintLayout dilogLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CardView frlEmergencyAssistance;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imvEmergencyAssistance;

  @NonNull
  public final ImageView imvNewEmergencyAssistance;

  @NonNull
  public final ConstraintLayout lnlAddFamily;

  @NonNull
  public final ConstraintLayout lnlJoinOtherFamilies;

  @NonNull
  public final TextView loctxt;

  @NonNull
  public final ImageView men;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView menutxt;

  @NonNull
  public final ImageView plc;

  @NonNull
  public final TextView plctxt;

  @NonNull
  public final RecyclerView rclvFamily;

  @NonNull
  public final ConstraintLayout rltlTopMain;

  @NonNull
  public final ConstraintLayout sendMsgEmergency;

  @NonNull
  public final FrameLayout sendMsgEmergency2;

  @NonNull
  public final ImageView ser;

  /**
   * The only field that holds a nested binding rather than a view, so the banner placeholder's
   * inner views are reached one level down through this object.
   */
  @NonNull
  public final LoadingShimmerBannerBinding shimer;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView smstxt;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned
   * non-null. Arguments are positional. Many share a type, such as the ConstraintLayouts and
   * TextViews, so swapping two of them in the call would still compile but would wire the wrong
   * views.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdViewLyt, @NonNull LinearLayout btnChat,
      @NonNull LinearLayout btnPlaces, @NonNull TextView btnSelectFamily,
      @NonNull TextView btnSelectFamily1, @NonNull ConstraintLayout btnSelectFamily2,
      @NonNull ConstraintLayout btnSelectFamily22, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ConstraintLayout constraintLayout6,
      @NonNull LinearLayout constraintLayout66, @NonNull ConstraintLayout dilogLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull CardView frlEmergencyAssistance,
      @NonNull LinearLayout home, @NonNull ImageView imvEmergencyAssistance,
      @NonNull ImageView imvNewEmergencyAssistance, @NonNull ConstraintLayout lnlAddFamily,
      @NonNull ConstraintLayout lnlJoinOtherFamilies, @NonNull TextView loctxt, @NonNull ImageView men,
      @NonNull LinearLayout menu, @NonNull TextView menutxt, @NonNull ImageView plc,
      @NonNull TextView plctxt, @NonNull RecyclerView rclvFamily,
      @NonNull ConstraintLayout rltlTopMain, @NonNull ConstraintLayout sendMsgEmergency,
      @NonNull FrameLayout sendMsgEmergency2, @NonNull ImageView ser,
      @NonNull LoadingShimmerBannerBinding shimer, @NonNull ImageView sms,
      @NonNull TextView smstxt) {
    this.rootView = rootView;
    this.bannerAdViewLyt = bannerAdViewLyt;
    this.btnChat = btnChat;
    this.btnPlaces = btnPlaces;
    this.btnSelectFamily = btnSelectFamily;
    this.btnSelectFamily1 = btnSelectFamily1;
    this.btnSelectFamily2 = btnSelectFamily2;
    this.btnSelectFamily22 = btnSelectFamily22;
    this.constraintLayout = constraintLayout;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout66 = constraintLayout66;
    this.dilogLayout = dilogLayout;
    this.fragmentContainer = fragmentContainer;
    this.frlEmergencyAssistance = frlEmergencyAssistance;
    this.home = home;
    this.imvEmergencyAssistance = imvEmergencyAssistance;
    this.imvNewEmergencyAssistance = imvNewEmergencyAssistance;
    this.lnlAddFamily = lnlAddFamily;
    this.lnlJoinOtherFamilies = lnlJoinOtherFamilies;
    this.loctxt = loctxt;
    this.men = men;
    this.menu = menu;
    this.menutxt = menutxt;
    this.plc = plc;
    this.plctxt = plctxt;
    this.rclvFamily = rclvFamily;
    this.rltlTopMain = rltlTopMain;
    this.sendMsgEmergency = sendMsgEmergency;
    this.sendMsgEmergency2 = sendMsgEmergency2;
    this.ser = ser;
    // Stores the wrapper built in bind, not the raw included view that was found by id.
    this.shimer = shimer;
    this.sms = sms;
    this.smstxt = smstxt;
  }

  /**
   * Returns the same root instance on every call; it is the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout parameters have no parent to be resolved against,
   * and the new hierarchy is left detached for the caller to attach, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still passed so the root gets layout params suited to it. Attaching is done by hand below,
    // so the value handed to bind is always the layout's own root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups on the fresh hierarchy, so a layout missing any required id fails here,
    // straight after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the code after the labeled block can name
    // whichever one was missing.
    int id;
    // A labeled block used as an early exit. Each break skips all remaining lookups and goes
    // straight to the throw, and the block ends normally only through the return at its end.
    missingId: {
      id = R.id.bannerAdViewLyt;
      // Searches the descendants of rootView for this id and returns null when there is none,
      // which is the only condition that triggers the break.
      FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewLyt == null) {
        break missingId;
      }

      id = R.id.btnChat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnPlaces;
      LinearLayout btnPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaces == null) {
        break missingId;
      }

      id = R.id.btnSelectFamily;
      TextView btnSelectFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily == null) {
        break missingId;
      }

      id = R.id.btnSelectFamily1;
      TextView btnSelectFamily1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily1 == null) {
        break missingId;
      }

      id = R.id.btnSelectFamily2;
      ConstraintLayout btnSelectFamily2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily2 == null) {
        break missingId;
      }

      id = R.id.btnSelectFamily22;
      ConstraintLayout btnSelectFamily22 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFamily22 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout66;
      LinearLayout constraintLayout66 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66 == null) {
        break missingId;
      }

      id = R.id.dilogLayout;
      ConstraintLayout dilogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dilogLayout == null) {
        break missingId;
      }

      // The resource id is written with an underscore while the field uses camel case. The lookup
      // goes by the resource id, so renaming the field alone does not change which view is found.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frlEmergencyAssistance;
      CardView frlEmergencyAssistance = ViewBindings.findChildViewById(rootView, id);
      if (frlEmergencyAssistance == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.imvEmergencyAssistance;
      ImageView imvEmergencyAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imvEmergencyAssistance == null) {
        break missingId;
      }

      id = R.id.imvNewEmergencyAssistance;
      ImageView imvNewEmergencyAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imvNewEmergencyAssistance == null) {
        break missingId;
      }

      id = R.id.lnlAddFamily;
      ConstraintLayout lnlAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnlAddFamily == null) {
        break missingId;
      }

      id = R.id.lnlJoinOtherFamilies;
      ConstraintLayout lnlJoinOtherFamilies = ViewBindings.findChildViewById(rootView, id);
      if (lnlJoinOtherFamilies == null) {
        break missingId;
      }

      id = R.id.loctxt;
      TextView loctxt = ViewBindings.findChildViewById(rootView, id);
      if (loctxt == null) {
        break missingId;
      }

      id = R.id.men;
      ImageView men = ViewBindings.findChildViewById(rootView, id);
      if (men == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menutxt;
      TextView menutxt = ViewBindings.findChildViewById(rootView, id);
      if (menutxt == null) {
        break missingId;
      }

      id = R.id.plc;
      ImageView plc = ViewBindings.findChildViewById(rootView, id);
      if (plc == null) {
        break missingId;
      }

      id = R.id.plctxt;
      TextView plctxt = ViewBindings.findChildViewById(rootView, id);
      if (plctxt == null) {
        break missingId;
      }

      id = R.id.rclvFamily;
      RecyclerView rclvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rclvFamily == null) {
        break missingId;
      }

      id = R.id.rltlTopMain;
      ConstraintLayout rltlTopMain = ViewBindings.findChildViewById(rootView, id);
      if (rltlTopMain == null) {
        break missingId;
      }

      id = R.id.sendMsgEmergency;
      ConstraintLayout sendMsgEmergency = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgEmergency == null) {
        break missingId;
      }

      id = R.id.sendMsgEmergency2;
      FrameLayout sendMsgEmergency2 = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgEmergency2 == null) {
        break missingId;
      }

      id = R.id.ser;
      ImageView ser = ViewBindings.findChildViewById(rootView, id);
      if (ser == null) {
        break missingId;
      }

      id = R.id.shimer;
      // Found as a plain View because it is the root of an included layout, and its typed wrapper
      // is built on the next step.
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Built as soon as the included view is found and before the lookups for sms and smstxt. If
      // either of those is missing, this wrapper is dropped along with everything else.
      LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

      id = R.id.sms;
      ImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.smstxt;
      TextView smstxt = ViewBindings.findChildViewById(rootView, id);
      if (smstxt == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast needs the layout's root element to be
      // a ConstraintLayout, and any other root type fails here with a ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bannerAdViewLyt, btnChat,
          btnPlaces, btnSelectFamily, btnSelectFamily1, btnSelectFamily2, btnSelectFamily22,
          constraintLayout, constraintLayout18, constraintLayout6, constraintLayout66, dilogLayout,
          fragmentContainer, frlEmergencyAssistance, home, imvEmergencyAssistance,
          imvNewEmergencyAssistance, lnlAddFamily, lnlJoinOtherFamilies, loctxt, men, menu, menutxt,
          plc, plctxt, rclvFamily, rltlTopMain, sendMsgEmergency, sendMsgEmergency2, ser,
          binding_shimer, sms, smstxt);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // bannerAdViewLyt is found but btnChat is not, id still holds R.id.btnChat when the break
    // jumps here, so the message names btnChat and none of the later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, which keeps the @NonNull promise on
    // every public field for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
