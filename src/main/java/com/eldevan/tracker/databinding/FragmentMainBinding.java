/*
 * Wraps the view tree of the fragment_main layout and keeps direct, typed references to its root
 * and named child views, so callers need no repeated lookups. Either inflate overload builds the
 * tree from the layout resource and passes its root to bind. bind looks up each required view
 * under that root and then builds the instance; it can also be called alone on a tree inflated
 * elsewhere. Every reference is final and set once in the private constructor, so an instance only
 * exists when every view was found. If any view is absent, the whole bind fails rather than
 * leaving a field null.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is the same object as motionLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once, so a binding never changes which view it
   * points to. To reach a different tree, call bind again on that tree's root.
   */
  @NonNull
  public final TextView AddMember;

  @NonNull
  public final TextView ViewAll;

  @NonNull
  public final CardView cimgMyMapLocation;

  @NonNull
  public final CardView cimgSelectMap;

  @NonNull
  public final ConstraintLayout constraintLayout32;

  @NonNull
  public final ConstraintLayout contentLayoutg;

  @NonNull
  public final CardView crashDetection;

  @NonNull
  public final AvatarShapeImageView crashImg;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final ConstraintLayout headerLayoutg;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imvBatter;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final ConstraintLayout makePro;

  @NonNull
  public final TextView member;

  /**
   * This view is not looked up by ID: bind stores the root view itself here, so this field and
   * rootView always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ConstraintLayout nomi;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView pro;

  @NonNull
  public final TextView txtBatteryMarker;

  @NonNull
  public final TextView txtLastSinceMarker;

  @NonNull
  public final TextView userAdress;

  @NonNull
  public final ConstraintLayout userDetail;

  @NonNull
  public final AvatarShapeImageView userImg;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AddMember,
      @NonNull TextView ViewAll, @NonNull CardView cimgMyMapLocation,
      @NonNull CardView cimgSelectMap, @NonNull ConstraintLayout constraintLayout32,
      @NonNull ConstraintLayout contentLayoutg, @NonNull CardView crashDetection,
      @NonNull AvatarShapeImageView crashImg, @NonNull TextView familyName,
      @NonNull ConstraintLayout headerLayoutg, @NonNull ImageView imageView2,
      @NonNull ImageView imageView24, @NonNull ImageView imvBatter,
      @NonNull LinearLayout linearLayout18, @NonNull ConstraintLayout makePro,
      @NonNull TextView member, @NonNull ConstraintLayout motionLayout,
      @NonNull ConstraintLayout nomi, @NonNull ConstraintLayout optionsLayout,
      @NonNull TextView pro, @NonNull TextView txtBatteryMarker,
      @NonNull TextView txtLastSinceMarker, @NonNull TextView userAdress,
      @NonNull ConstraintLayout userDetail, @NonNull AvatarShapeImageView userImg) {
    this.rootView = rootView;
    this.AddMember = AddMember;
    this.ViewAll = ViewAll;
    this.cimgMyMapLocation = cimgMyMapLocation;
    this.cimgSelectMap = cimgSelectMap;
    this.constraintLayout32 = constraintLayout32;
    this.contentLayoutg = contentLayoutg;
    this.crashDetection = crashDetection;
    this.crashImg = crashImg;
    this.familyName = familyName;
    this.headerLayoutg = headerLayoutg;
    this.imageView2 = imageView2;
    this.imageView24 = imageView24;
    this.imvBatter = imvBatter;
    this.linearLayout18 = linearLayout18;
    this.makePro = makePro;
    this.member = member;
    this.motionLayout = motionLayout;
    this.nomi = nomi;
    this.optionsLayout = optionsLayout;
    this.pro = pro;
    this.txtBatteryMarker = txtBatteryMarker;
    this.txtLastSinceMarker = txtLastSinceMarker;
    this.userAdress = userAdress;
    this.userDetail = userDetail;
    this.userImg = userImg;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from
   * its XML layout_ attributes until it is added to a container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first lookup that returns null.
   * The root is also cast to ConstraintLayout twice; that cast is reached only after the first
   * sixteen lookups succeed, and it throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the ID of the most recent lookup, so at the break it names exactly the view
    // that was absent. Example: if AddMember is found but ViewAll is not, id is R.id.ViewAll when
    // control leaves the block.
    missingId: {
      id = R.id.AddMember;
      TextView AddMember = ViewBindings.findChildViewById(rootView, id);
      if (AddMember == null) {
        break missingId;
      }

      id = R.id.ViewAll;
      TextView ViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ViewAll == null) {
        break missingId;
      }

      id = R.id.cimg_myMapLocation;
      CardView cimgMyMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (cimgMyMapLocation == null) {
        break missingId;
      }

      id = R.id.cimg_SelectMap;
      CardView cimgSelectMap = ViewBindings.findChildViewById(rootView, id);
      if (cimgSelectMap == null) {
        break missingId;
      }

      id = R.id.constraintLayout32;
      ConstraintLayout constraintLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout32 == null) {
        break missingId;
      }

      id = R.id.content_layoutg;
      ConstraintLayout contentLayoutg = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutg == null) {
        break missingId;
      }

      id = R.id.crashDetection;
      CardView crashDetection = ViewBindings.findChildViewById(rootView, id);
      if (crashDetection == null) {
        break missingId;
      }

      id = R.id.crashImg;
      AvatarShapeImageView crashImg = ViewBindings.findChildViewById(rootView, id);
      if (crashImg == null) {
        break missingId;
      }

      id = R.id.familyName;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.header_layoutg;
      ConstraintLayout headerLayoutg = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutg == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imvBatter;
      ImageView imvBatter = ViewBindings.findChildViewById(rootView, id);
      if (imvBatter == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.makePro;
      ConstraintLayout makePro = ViewBindings.findChildViewById(rootView, id);
      if (makePro == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // The root doubles as motionLayout, so it needs no lookup or null check, and id is left at
      // R.id.member. Any root that is not a ConstraintLayout fails this cast.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.nomi;
      ConstraintLayout nomi = ViewBindings.findChildViewById(rootView, id);
      if (nomi == null) {
        break missingId;
      }

      id = R.id.options_layout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pro;
      TextView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.txt_BatteryMarker;
      TextView txtBatteryMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryMarker == null) {
        break missingId;
      }

      id = R.id.txt_LastSinceMarker;
      TextView txtLastSinceMarker = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSinceMarker == null) {
        break missingId;
      }

      id = R.id.userAdress;
      TextView userAdress = ViewBindings.findChildViewById(rootView, id);
      if (userAdress == null) {
        break missingId;
      }

      id = R.id.userDetail;
      ConstraintLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.userImg;
      AvatarShapeImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups above returned non-null. The root
      // is cast again to serve as the rootView argument.
      return new FragmentMainBinding((ConstraintLayout) rootView, AddMember, ViewAll,
          cimgMyMapLocation, cimgSelectMap, constraintLayout32, contentLayoutg, crashDetection,
          crashImg, familyName, headerLayoutg, imageView2, imageView24, imvBatter, linearLayout18,
          makePro, member, motionLayout, nomi, optionsLayout, pro, txtBatteryMarker,
          txtLastSinceMarker, userAdress, userDetail, userImg);
    }
    // getResourceName returns the package:type/entry form, so a missing ViewAll yields a name
    // ending in id/ViewAll.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch that type also catch a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
