/*
 * Gives typed access to every view of the chat tab's layout. inflate builds the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight are found. The first one that is missing ends the lookup with an exception that
 * names its id. The private constructor sets every field once, and none changes afterwards.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_s_m_s, the chat tab: the chat list, its loading and empty states, and the
 * buttons that start a new chat.
 */
public final class FragmentSMSBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as the id R.id.SpinKitLoading that bind looks up, capital S included, as
   * layout_2 keeps its underscore.
   */
  @NonNull
  public final SpinKitView SpinKitLoading;

  @NonNull
  public final FloatingActionButton fabMenuNewMessage;

  @NonNull
  public final FloatingActionButton fabNewGroupMessage;

  @NonNull
  public final FloatingActionButton fabNewMessage;

  @NonNull
  public final FrameLayout frlMainChat;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView rclvListChat;

  @NonNull
  public final TextView tvNoDataToDisplay;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each public field of an
   * instance is non-null.
   */
  private FragmentSMSBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView SpinKitLoading, @NonNull FloatingActionButton fabMenuNewMessage,
      @NonNull FloatingActionButton fabNewGroupMessage, @NonNull FloatingActionButton fabNewMessage,
      @NonNull FrameLayout frlMainChat, @NonNull LinearLayout layout_2, @NonNull RecyclerView rclvListChat,
      @NonNull TextView tvNoDataToDisplay) {
    this.rootView = rootView;
    this.SpinKitLoading = SpinKitLoading;
    this.fabMenuNewMessage = fabMenuNewMessage;
    this.fabNewGroupMessage = fabNewGroupMessage;
    this.fabNewMessage = fabNewMessage;
    this.frlMainChat = frlMainChat;
    this.layout_2 = layout_2;
    this.rclvListChat = rclvListChat;
    this.tvNoDataToDisplay = tvNoDataToDisplay;
  }

  /**
   * Returns the same view that was passed to bind, so a caller can add it to a container or hand
   * it to a fragment as its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's XML width and height into
   * LayoutParams, so the container that later adds the view supplies them.
   */
  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root's XML layout attributes become LayoutParams even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_s_m_s, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView for each id. The order of the checks
   * decides which id is reported: if both fabNewGroupMessage and fabNewMessage are missing,
   * fabNewGroupMessage is named, because it is checked first.
   */
  @NonNull
  public static FragmentSMSBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below without a
    // flag variable.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.SpinKitLoading;
      SpinKitView SpinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (SpinKitLoading == null) {
        break missingId;
      }

      id = R.id.fabMenuNewMessage;
      FloatingActionButton fabMenuNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuNewMessage == null) {
        break missingId;
      }

      id = R.id.fabNewGroupMessage;
      FloatingActionButton fabNewGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabNewGroupMessage == null) {
        break missingId;
      }

      id = R.id.fabNewMessage;
      FloatingActionButton fabNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabNewMessage == null) {
        break missingId;
      }

      id = R.id.frlMainChat;
      FrameLayout frlMainChat = ViewBindings.findChildViewById(rootView, id);
      if (frlMainChat == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.rclvListChat;
      RecyclerView rclvListChat = ViewBindings.findChildViewById(rootView, id);
      if (rclvListChat == null) {
        break missingId;
      }

      id = R.id.tvNoDataToDisplay;
      TextView tvNoDataToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataToDisplay == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSMSBinding((ConstraintLayout) rootView, SpinKitLoading, fabMenuNewMessage,
          fabNewGroupMessage, fabNewMessage, frlMainChat, layout_2, rclvListChat, tvNoDataToDisplay);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.eldevan.tracker:id/rclvListChat".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than yielding null, so callers never have to null-check the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
