/*
 * Binds the activity_number_track layout's views to typed fields on a ConstraintLayout root.
 * Inflate builds the view tree and passes its root to bind, which looks up fourteen required
 * children in a fixed order and gives them to the private constructor. The first id that cannot be
 * found stops bind with a NullPointerException, so a returned binding always has every field set.
 * Field names keep the ids' own casing, except for btnCountry.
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

public final class ActivityNumberTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final TextView SelectContact;

  /**
   * Its id is btn_Country; the field drops the underscore, so looking for a field named
   * btn_Country finds nothing.
   */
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

  /**
   * phoneNUmberEdit and phoneNumber are distinct fields with different types (ConstraintLayout and
   * TextView), told apart only by spelling and case.
   */
  @NonNull
  public final ConstraintLayout phoneNUmberEdit;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Arguments are taken by position. The TextView and EditText parameters repeat types, so
   * swapping two of them, such as edtInviteCode and phoneEditText, compiles but binds each field
   * to the other's view.
   */
  private ActivityNumberTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CountryName, @NonNull TextView SelectContact,
      @NonNull ConstraintLayout btnCountry, @NonNull TextView btnTrack, @NonNull TextView ccp,
      @NonNull ImageView countryFLag, @NonNull EditText edtInviteCode,
      @NonNull EditText phoneEditText, @NonNull ConstraintLayout phoneNUmberEdit,
      @NonNull TextView phoneNumber, @NonNull TextView skip, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.CountryName = CountryName;
    this.SelectContact = SelectContact;
    this.btnCountry = btnCountry;
    this.btnTrack = btnTrack;
    this.ccp = ccp;
    this.countryFLag = countryFLag;
    this.edtInviteCode = edtInviteCode;
    this.phoneEditText = phoneEditText;
    this.phoneNUmberEdit = phoneNUmberEdit;
    this.phoneNumber = phoneNumber;
    this.skip = skip;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; a given parent only supplies layout params,
    // and addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_number_track, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberTrackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups search only the children of rootView. The inferred type means a view under this id
      // that is not a TextView throws a ClassCastException instead of reaching the break.
      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      id = R.id.SelectContact;
      TextView SelectContact = ViewBindings.findChildViewById(rootView, id);
      if (SelectContact == null) {
        break missingId;
      }

      // The resource id keeps its underscore, while the local variable and field use btnCountry.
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
      // ccp is bound as a TextView, so only TextView methods are reachable through it.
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

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; the cast is reached only
      // after all fourteen lookups succeed.
      return new ActivityNumberTrackBinding((ConstraintLayout) rootView, CountryName, SelectContact,
          btnCountry, btnTrack, ccp, countryFLag, edtInviteCode, phoneEditText, phoneNUmberEdit,
          phoneNumber, skip, textView3, textView4, textView5);
    }
    // For example, if btn_Country is absent, the break fires at the third lookup and the message
    // names btn_Country. Any later absent ids, such as skip, go unreported until that view is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
