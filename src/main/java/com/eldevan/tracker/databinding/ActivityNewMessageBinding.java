/*
 * Binds the activity_new_message layout's views to typed fields. Inflate builds the tree, and bind
 * looks up ten required children by id before the private constructor stores them with the root.
 * The first missing id ends the lookup and is reported in a NullPointerException, so no partial
 * binding is ever returned. The root and every field stay fixed once the binding is built.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityNewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rclvAllMember;

  @NonNull
  public final RecyclerView rclvMemberListChecked;

  @NonNull
  public final SearchView searchName;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView toolbar;

  /**
   * Arguments are taken by position in the order bind passes them; rclvAllMember and
   * rclvMemberListChecked share a type, so swapping them would compile but bind each list to the
   * other's view.
   */
  private ActivityNewMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChat,
      @NonNull ConstraintLayout constraintLayout23, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView imageView21, @NonNull ImageView imvBack,
      @NonNull RecyclerView rclvAllMember, @NonNull RecyclerView rclvMemberListChecked,
      @NonNull SearchView searchName, @NonNull TextView textView39, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.constraintLayout23 = constraintLayout23;
    this.emptyLayout = emptyLayout;
    this.imageView21 = imageView21;
    this.imvBack = imvBack;
    this.rclvAllMember = rclvAllMember;
    this.rclvMemberListChecked = rclvMemberListChecked;
    this.searchName = searchName;
    this.textView39 = textView39;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens below,
    // after inflation.
    View root = inflater.inflate(R.layout.activity_new_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup's type comes from its variable. If the view with this id is not a TextView or
      // a subclass, the assignment throws a ClassCastException instead of breaking out.
      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.constraintLayout23;
      ConstraintLayout constraintLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout23 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rclvAllMember;
      RecyclerView rclvAllMember = ViewBindings.findChildViewById(rootView, id);
      if (rclvAllMember == null) {
        break missingId;
      }

      id = R.id.rclvMemberListChecked;
      RecyclerView rclvMemberListChecked = ViewBindings.findChildViewById(rootView, id);
      if (rclvMemberListChecked == null) {
        break missingId;
      }

      id = R.id.searchName;
      // This is the androidx.appcompat SearchView, not android.widget.SearchView, so the layout
      // must use the appcompat class under this id.
      SearchView searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Bound as a plain TextView, so only TextView methods can be reached through this field.
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; it is reached only after all
      // ten lookups succeed.
      return new ActivityNewMessageBinding((ConstraintLayout) rootView, btnChat, constraintLayout23,
          emptyLayout, imageView21, imvBack, rclvAllMember, rclvMemberListChecked, searchName,
          textView39, toolbar);
    }
    // For example, if rclvAllMember and searchName are both absent, the break at the rclvAllMember
    // check leaves id equal to R.id.rclvAllMember. Only that name reaches the message, because
    // searchName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
