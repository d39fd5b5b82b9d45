/*
 * Binds the views of the activity_place_alerts_detail layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads produce a root view and pass it
 * to bind. bind looks up each required descendant by id in a fixed order and only then calls the
 * private constructor, so no instance exists with a null field. A missing view stops the lookups
 * at the first absent id and surfaces as a NullPointerException naming that resource. The root
 * must be a MotionLayout, and that same object is exposed through both getRoot and the
 * motionLayout field.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.google.android.material.textfield.TextInputLayout;

import vn.nms.dynamic_seekbar.DynamicSeekBarView;

public final class ActivityPlaceAlertsDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it with the view it was given,
   * cast to MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView MemberRec;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnAddPlaceAlert;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imf;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout inputTextLay;

  @NonNull
  public final SearchView linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself instead of
   * searching the descendants for it.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Declared as DynamicSeekBarView, so if the view under sb_Place has another class, the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DynamicSeekBarView sbPlace;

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
  public final TextInputLayout tiDetailPlace;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * only stores the references and keeps no other state.
   */
  private ActivityPlaceAlertsDetailBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView MemberRec, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView btnAddPlaceAlert, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imageView8, @NonNull ImageView imf, @NonNull ImageView imgPlace,
      @NonNull EditText inputText, @NonNull LinearLayout inputTextLay,
      @NonNull SearchView linearLayout2, @NonNull LinearLayout linearLayout7,
      @NonNull MotionLayout motionLayout, @NonNull DynamicSeekBarView sbPlace, @NonNull TextView ss,
      @NonNull TextView textMeter, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView27, @NonNull TextInputLayout tiDetailPlace,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.MemberRec = MemberRec;
    this.bottomLayout = bottomLayout;
    this.btnAddPlaceAlert = btnAddPlaceAlert;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.frameLayout2 = frameLayout2;
    this.imageView8 = imageView8;
    this.imf = imf;
    this.imgPlace = imgPlace;
    this.inputText = inputText;
    this.inputTextLay = inputTextLay;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.motionLayout = motionLayout;
    this.sbPlace = sbPlace;
    this.ss = ss;
    this.textMeter = textMeter;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView27 = textView27;
    this.tiDetailPlace = tiDetailPlace;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceAlertsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceAlertsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches, while parent still lets LayoutInflater
    // build layout params for the root. Attaching is done by hand below and requires a non-null
    // parent whenever attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_place_alerts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceAlertsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the steps below fixes which id is reported when several views are absent: the
    // earliest one in this sequence wins.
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

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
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

      id = R.id.img_place;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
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

      // No lookup is done here; the root is cast directly. A root that is not a MotionLayout
      // throws ClassCastException at this point, after the lookups above have succeeded.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.sb_Place;
      DynamicSeekBarView sbPlace = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ti_DetailPlace;
      TextInputLayout tiDetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (tiDetailPlace == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again and also passed as
      // motionLayout, which is why both fields refer to one object.
      return new ActivityPlaceAlertsDetailBinding((MotionLayout) rootView, MemberRec, bottomLayout,
          btnAddPlaceAlert, constraintLayout16, constraintLayout17, frameLayout2, imageView8, imf,
          imgPlace, inputText, inputTextLay, linearLayout2, linearLayout7, motionLayout, sbPlace,
          ss, textMeter, textView15, textView16, textView27, tiDetailPlace, topLayout);
    }
    // Converts the numeric id left by the failed lookup into its full resource name for the
    // message, in the form package:id/entry, so a missing topLayout is reported by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or either inflate overload need no throws clause and meet this
    // failure only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
