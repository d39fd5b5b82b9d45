/*
 * Wraps the widget_seek_bar layout in a binding holding its ConstraintLayout root and seven child
 * views. The inflate overloads create the view tree and hand the root to bind. bind resolves each
 * child by id in a fixed order and either returns a complete instance or throws naming the first
 * id that is absent. All fields are final and set once in the private constructor, so a binding
 * never refers to a partly found tree.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class WidgetSeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrent;

  @NonNull
  public final ImageView ivDragging;

  /**
   * Typed as plain View, as are progressBg, progressFg and thumb, so callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View ivTag;

  @NonNull
  public final View progressBg;

  @NonNull
  public final View progressFg;

  @NonNull
  public final View thumb;

  @NonNull
  public final TextView tvCurrent;

  private WidgetSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrent, @NonNull ImageView ivDragging, @NonNull View ivTag,
      @NonNull View progressBg, @NonNull View progressFg, @NonNull View thumb,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.clCurrent = clCurrent;
    this.ivDragging = ivDragging;
    this.ivTag = ivTag;
    this.progressBg = progressBg;
    this.progressFg = progressFg;
    this.thumb = thumb;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSeekBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed and stop at the first miss. For example, if cl_current and
    // iv_dragging are found but iv_tag is not, id holds R.id.iv_tag, the remaining four are never
    // searched, and the message names iv_tag.
    missingId: {
      id = R.id.cl_current;
      ConstraintLayout clCurrent = ViewBindings.findChildViewById(rootView, id);
      if (clCurrent == null) {
        break missingId;
      }

      id = R.id.iv_dragging;
      ImageView ivDragging = ViewBindings.findChildViewById(rootView, id);
      if (ivDragging == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      View ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progress_fg;
      View progressFg = ViewBindings.findChildViewById(rootView, id);
      if (progressFg == null) {
        break missingId;
      }

      id = R.id.thumb;
      View thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new WidgetSeekBarBinding((ConstraintLayout) rootView, clCurrent, ivDragging, ivTag,
          progressBg, progressFg, thumb, tvCurrent);
    }
    // getResourceName turns the numeric id back into its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
