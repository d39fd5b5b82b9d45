/*
 * Exposes six EditText children of layout_custom_input_edit_text_view, numbered one to six under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up the six ids in
 * order from one to six, then either builds the binding or throws a NullPointerException naming
 * the first id it could not find. The class only holds view references; callers read and write the
 * text through the public fields.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class LayoutCustomInputEditTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six numbered fields holds the view found under the matching et_child_input_dialog
   * id, filled in numeric order.
   */
  @NonNull
  public final EditText etChildInputDialog1;

  @NonNull
  public final EditText etChildInputDialog2;

  @NonNull
  public final EditText etChildInputDialog3;

  @NonNull
  public final EditText etChildInputDialog4;

  @NonNull
  public final EditText etChildInputDialog5;

  @NonNull
  public final EditText etChildInputDialog6;

  private LayoutCustomInputEditTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChildInputDialog1, @NonNull EditText etChildInputDialog2,
      @NonNull EditText etChildInputDialog3, @NonNull EditText etChildInputDialog4,
      @NonNull EditText etChildInputDialog5, @NonNull EditText etChildInputDialog6) {
    this.rootView = rootView;
    this.etChildInputDialog1 = etChildInputDialog1;
    this.etChildInputDialog2 = etChildInputDialog2;
    this.etChildInputDialog3 = etChildInputDialog3;
    this.etChildInputDialog4 = etChildInputDialog4;
    this.etChildInputDialog5 = etChildInputDialog5;
    this.etChildInputDialog6 = etChildInputDialog6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInputEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_input_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInputEditTextViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Checks stop at the first missing view. For example, with fields one and two present and
    // three absent, id ends as R.id.et_child_input_dialog_3 and fields four to six are never
    // looked up.
    missingId: {
      id = R.id.et_child_input_dialog_1;
      EditText etChildInputDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog1 == null) {
        break missingId;
      }

      id = R.id.et_child_input_dialog_2;
      EditText etChildInputDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog2 == null) {
        break missingId;
      }

      id = R.id.et_child_input_dialog_3;
      EditText etChildInputDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog3 == null) {
        break missingId;
      }

      id = R.id.et_child_input_dialog_4;
      EditText etChildInputDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog4 == null) {
        break missingId;
      }

      id = R.id.et_child_input_dialog_5;
      EditText etChildInputDialog5 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog5 == null) {
        break missingId;
      }

      id = R.id.et_child_input_dialog_6;
      EditText etChildInputDialog6 = ViewBindings.findChildViewById(rootView, id);
      if (etChildInputDialog6 == null) {
        break missingId;
      }

      // Reached only when all six EditTexts were found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutCustomInputEditTextViewBinding((ConstraintLayout) rootView,
          etChildInputDialog1, etChildInputDialog2, etChildInputDialog3, etChildInputDialog4,
          etChildInputDialog5, etChildInputDialog6);
    }
    // id holds the first missing view's id, so the message ends with its resource name, such as
    // one ending in id/et_child_input_dialog_3 in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
