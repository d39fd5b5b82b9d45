/*
 * Wraps the layout activity_location_his as an object holding its ConstraintLayout root and
 * thirteen required child views: two RecyclerViews, three TextViews, four ImageViews, three
 * ConstraintLayouts and one CircleImageView. inflate builds the view tree and hands its root to
 * bind. bind resolves each child by id in a fixed sequence and either returns a fully populated
 * binding or throws a NullPointerException carrying the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and receives its view in the private constructor, which only bind
 * invokes once every lookup has returned non-null.
 */
public final class ActivityLocationHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FamilyName;

  @NonNull
  public final RecyclerView bottomRec;

  /**
   * Filled from the layout id connect_date; the field name is that id in camel case, so searching
   * the layout for connectDate finds nothing.
   */
  @NonNull
  public final TextView connectDate;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout emtpyLayout;

  @NonNull
  public final ImageView goToMap;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  /**
   * Bound from the id profile_image and typed as CircleImageView, so the element declared in the
   * layout must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView14;

  private ActivityLocationHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FamilyName, @NonNull RecyclerView bottomRec,
      @NonNull TextView connectDate, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout20, @NonNull ConstraintLayout emtpyLayout,
      @NonNull ImageView goToMap, @NonNull ImageView imageView33, @NonNull ImageView imageView4,
      @NonNull ImageView imageView8, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.FamilyName = FamilyName;
    this.bottomRec = bottomRec;
    this.connectDate = connectDate;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.emtpyLayout = emtpyLayout;
    this.goToMap = goToMap;
    this.imageView33 = imageView33;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the returned root carries no
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root instead of parent,
    // which is what bind needs; parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_location_his, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException, so callers
    // who want attachment must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirteen lookups run top to bottom, and the first null exits the block with id still holding
    // that lookup's id. Trace: if FamilyName is found but bottomRec is not, id equals
    // R.id.bottomRec at the break, and none of the eleven later views is searched.
    missingId: {
      id = R.id.FamilyName;
      TextView FamilyName = ViewBindings.findChildViewById(rootView, id);
      if (FamilyName == null) {
        break missingId;
      }

      id = R.id.bottomRec;
      RecyclerView bottomRec = ViewBindings.findChildViewById(rootView, id);
      if (bottomRec == null) {
        break missingId;
      }

      id = R.id.connect_date;
      TextView connectDate = ViewBindings.findChildViewById(rootView, id);
      if (connectDate == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.emtpyLayout;
      ConstraintLayout emtpyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emtpyLayout == null) {
        break missingId;
      }

      id = R.id.goToMap;
      ImageView goToMap = ViewBindings.findChildViewById(rootView, id);
      if (goToMap == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose top view is of another type
      // fails here with ClassCastException.
      return new ActivityLocationHisBinding((ConstraintLayout) rootView, FamilyName, bottomRec,
          connectDate, constraintLayout19, constraintLayout20, emtpyLayout, goToMap, imageView33,
          imageView4, imageView8, profileImage, recyclerView, textView14);
    }
    // The int id is mapped back to its resource name so the exception message shows which layout
    // id was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
