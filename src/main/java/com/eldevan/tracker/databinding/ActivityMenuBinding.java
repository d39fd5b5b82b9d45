/*
 * Keeps typed references to the views of activity_menu: a name label, a round avatar image and a
 * set of row containers. inflate builds the tree and passes its root to bind. bind looks up
 * fourteen children in a fixed order and returns only when all exist; otherwise it throws with the
 * first missing id. No listeners are attached here, so each row's click handling belongs to the
 * caller.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_menu: the profile header and one row per menu entry.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches R.id.Language, so callers write binding.Language.
   */
  @NonNull
  public final ConstraintLayout Language;

  @NonNull
  public final ConstraintLayout avatar;

  /**
   * A CircleImageView from the de.hdodenhof library; bind would throw ClassCastException if the
   * layout held a different class under this id.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  /**
   * Found by R.id.delete_app; help_app, logout_app, privacy_app and rate_app map to camelCase
   * fields the same way.
   */
  @NonNull
  public final ConstraintLayout deleteApp;

  @NonNull
  public final ConstraintLayout helpApp;

  @NonNull
  public final ConstraintLayout logoutApp;

  @NonNull
  public final ConstraintLayout privacyApp;

  @NonNull
  public final ConstraintLayout rateApp;

  @NonNull
  public final ConstraintLayout searchPhone;

  @NonNull
  public final ConstraintLayout shareApp;

  @NonNull
  public final ConstraintLayout shareLoc;

  @NonNull
  public final ConstraintLayout theme;

  /**
   * The only text view here; bind leaves its text as the layout set it.
   */
  @NonNull
  public final TextView userName;

  /**
   * Arguments arrive in the same order as the lookups in bind, and only after all fourteen were
   * found, so no field is null.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Language, @NonNull ConstraintLayout avatar,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout constraintLayout14,
      @NonNull ConstraintLayout deleteApp, @NonNull ConstraintLayout helpApp,
      @NonNull ConstraintLayout logoutApp, @NonNull ConstraintLayout privacyApp,
      @NonNull ConstraintLayout rateApp, @NonNull ConstraintLayout searchPhone,
      @NonNull ConstraintLayout shareApp, @NonNull ConstraintLayout shareLoc,
      @NonNull ConstraintLayout theme, @NonNull TextView userName) {
    this.rootView = rootView;
    this.Language = Language;
    this.avatar = avatar;
    this.circleImageView = circleImageView;
    this.constraintLayout14 = constraintLayout14;
    this.deleteApp = deleteApp;
    this.helpApp = helpApp;
    this.logoutApp = logoutApp;
    this.privacyApp = privacyApp;
    this.rateApp = rateApp;
    this.searchPhone = searchPhone;
    this.shareApp = shareApp;
    this.shareLoc = shareLoc;
    this.theme = theme;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no LayoutParams until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Fourteen lookups in field order; with both searchPhone and theme absent, the message names
    // searchPhone because it is reached first.
    missingId: {
      id = R.id.Language;
      ConstraintLayout Language = ViewBindings.findChildViewById(rootView, id);
      if (Language == null) {
        break missingId;
      }

      id = R.id.avatar;
      ConstraintLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      // The snake_case id is read here but stored under the camelCase name deleteApp.
      id = R.id.delete_app;
      ConstraintLayout deleteApp = ViewBindings.findChildViewById(rootView, id);
      if (deleteApp == null) {
        break missingId;
      }

      id = R.id.help_app;
      ConstraintLayout helpApp = ViewBindings.findChildViewById(rootView, id);
      if (helpApp == null) {
        break missingId;
      }

      id = R.id.logout_app;
      ConstraintLayout logoutApp = ViewBindings.findChildViewById(rootView, id);
      if (logoutApp == null) {
        break missingId;
      }

      id = R.id.privacy_app;
      ConstraintLayout privacyApp = ViewBindings.findChildViewById(rootView, id);
      if (privacyApp == null) {
        break missingId;
      }

      id = R.id.rate_app;
      ConstraintLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.searchPhone;
      ConstraintLayout searchPhone = ViewBindings.findChildViewById(rootView, id);
      if (searchPhone == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ConstraintLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.shareLoc;
      ConstraintLayout shareLoc = ViewBindings.findChildViewById(rootView, id);
      if (shareLoc == null) {
        break missingId;
      }

      id = R.id.theme;
      ConstraintLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMenuBinding((ConstraintLayout) rootView, Language, avatar, circleImageView,
          constraintLayout14, deleteApp, helpApp, logoutApp, privacyApp, rateApp, searchPhone,
          shareApp, shareLoc, theme, userName);
    }
    // Converts the failing id into a name such as com.eldevan.tracker:id/userName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
