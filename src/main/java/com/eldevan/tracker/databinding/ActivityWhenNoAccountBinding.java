/*
 * Holds typed references to the views of the activity_when_no_account layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up thirteen child views by id in a fixed order and stores them in the
 * final fields of a new instance. If any lookup fails, bind throws rather than returning a partial
 * binding, and getRoot hands back the ConstraintLayout at the top of the tree.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

/**
 * The constructor is private, so an instance can only come from bind, and every field is non-null
 * once a caller holds one.
 */
public final class ActivityWhenNoAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast bind applies to the root
   * before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final ConstraintLayout btnCountry;

  @NonNull
  public final TextView btnTrack;

  @NonNull
  public final TextView ccp;

  @NonNull
  public final ImageView countryFLag;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ConstraintLayout phoneNUmberEdit;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  /**
   * Only copies references; all null checks have already happened in bind before this runs.
   */
  private ActivityWhenNoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CountryName, @NonNull ConstraintLayout btnCountry,
      @NonNull TextView btnTrack, @NonNull TextView ccp, @NonNull ImageView countryFLag,
      @NonNull EditText edtInviteCode, @NonNull EditText phoneEditText,
      @NonNull ConstraintLayout phoneNUmberEdit, @NonNull TextView phoneNumber,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.CountryName = CountryName;
    this.btnCountry = btnCountry;
    this.btnTrack = btnTrack;
    this.ccp = ccp;
    this.countryFLag = countryFLag;
    this.edtInviteCode = edtInviteCode;
    this.phoneEditText = phoneEditText;
    this.phoneNUmberEdit = phoneNUmberEdit;
    this.phoneNumber = phoneNumber;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhenNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params from the XML cannot be
    // resolved against a parent and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhenNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, while
    // attachToRoot stays false so that attaching is decided below; attachToParent true therefore
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_when_no_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * The first child that is not found ends the lookups, so only that id appears in the exception
   * even when several are missing; the root must also be a ConstraintLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityWhenNoAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is reassigned before every lookup so that, at a break, it holds exactly the id that was
    // just missed.
    missingId: {
      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      // The resource id is btn_Country, while the field drops the underscore and is named
      // btnCountry.
      id = R.id.btn_Country;
      ConstraintLayout btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      TextView btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.ccp;
      TextView ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.countryFLag;
      ImageView countryFLag = ViewBindings.findChildViewById(rootView, id);
      if (countryFLag == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneNUmberEdit;
      ConstraintLayout phoneNUmberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNUmberEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, which is what lets every constructor
      // argument satisfy its @NonNull contract.
      return new ActivityWhenNoAccountBinding((ConstraintLayout) rootView, CountryName, btnCountry,
          btnTrack, ccp, countryFLag, edtInviteCode, phoneEditText, phoneNUmberEdit, phoneNumber,
          textView3, textView4, textView5, textView8);
    }
    // getResourceName gives the qualified package:type/entry form, for example ending in
    // :id/textView8, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of surfacing later as a null field deep in
    // activity code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
