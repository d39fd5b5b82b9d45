/*
 * Binds the views of the activity_places_alert layout to typed final fields for direct access.
 * Both inflate overloads inflate that layout and hand the root to bind. bind resolves each
 * required descendant by id, one at a time, and builds the binding only when all of them are
 * present. Otherwise the id still held in a local variable names the first absent view in a
 * NullPointerException. The root is required to be a MotionLayout, and it serves both as getRoot's
 * result and as the motionLayout field.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityPlacesAlertBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot and assigned in bind from the view passed in.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView MemberRec;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnAddPlaceAlert;

  /**
   * The view found under cimg_myMapLocation must be a CardView, or bind fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final CardView cimgMyMapLocation;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imf;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout inputTextLay;

  @NonNull
  public final SearchView linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView locationMarkerGreen;

  /**
   * The same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Declared as AppCompatSeekBar, so the view with id sb_Place must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar sbPlace;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView textMeter;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; the constructor copies
   * the references and does nothing else.
   */
  private ActivityPlacesAlertBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView MemberRec, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView btnAddPlaceAlert, @NonNull CardView cimgMyMapLocation,
      @NonNull ConstraintLayout consMain, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ImageView imageView8,
      @NonNull ImageView imf, @NonNull EditText inputText, @NonNull LinearLayout inputTextLay,
      @NonNull SearchView linearLayout2, @NonNull LinearLayout linearLayout7,
      @NonNull ImageView locationMarkerGreen, @NonNull MotionLayout motionLayout,
      @NonNull AppCompatSeekBar sbPlace, @NonNull TextView ss, @NonNull TextView textMeter,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView27,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.MemberRec = MemberRec;
    this.bottomLayout = bottomLayout;
    this.btnAddPlaceAlert = btnAddPlaceAlert;
    this.cimgMyMapLocation = cimgMyMapLocation;
    this.consMain = consMain;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.imageView8 = imageView8;
    this.imf = imf;
    this.inputText = inputText;
    this.inputTextLay = inputTextLay;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.locationMarkerGreen = locationMarkerGreen;
    this.motionLayout = motionLayout;
    this.sbPlace = sbPlace;
    this.ss = ss;
    this.textMeter = textMeter;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView27 = textView27;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent-derived layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, but still hands over parent so the root's layout params can come
    // from it. When attachToParent is true, parent must be non-null, because addView is called on
    // it next.
    View root = inflater.inflate(R.layout.activity_places_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is reassigned before each search, so the lookup order decides which view is
    // named when more than one is missing.
    missingId: {
      id = R.id.MemberRec;
      RecyclerView MemberRec = ViewBindings.findChildViewById(rootView, id);
      if (MemberRec == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_AddPlaceAlert;
      ImageView btnAddPlaceAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaceAlert == null) {
        break missingId;
      }

      id = R.id.cimg_myMapLocation;
      CardView cimgMyMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (cimgMyMapLocation == null) {
        break missingId;
      }

      id = R.id.consMain;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imf;
      ImageView imf = ViewBindings.findChildViewById(rootView, id);
      if (imf == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputTextLay;
      LinearLayout inputTextLay = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLay == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      SearchView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.locationMarkerGreen;
      ImageView locationMarkerGreen = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkerGreen == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a MotionLayout, ClassCastException is
      // raised here, after the lookups before it have passed.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.sb_Place;
      AppCompatSeekBar sbPlace = ViewBindings.findChildViewById(rootView, id);
      if (sbPlace == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.textMeter;
      TextView textMeter = ViewBindings.findChildViewById(rootView, id);
      if (textMeter == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only once all lookups have succeeded; the root is cast once more and also passed
      // as motionLayout.
      return new ActivityPlacesAlertBinding((MotionLayout) rootView, MemberRec, bottomLayout,
          btnAddPlaceAlert, cimgMyMapLocation, consMain, constraintLayout16, constraintLayout17,
          imageView8, imf, inputText, inputTextLay, linearLayout2, linearLayout7,
          locationMarkerGreen, motionLayout, sbPlace, ss, textMeter, textView15, textView16,
          textView27, topLayout);
    }
    // Resolves the id from the failing step into its package:id/entry resource name, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; the failure appears only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
