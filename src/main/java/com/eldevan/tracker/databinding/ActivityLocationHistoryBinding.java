/*
 * Wraps the layout activity_location_history, whose root is a LinearLayout, and exposes eighteen
 * required child views: one CircleImageView, one ConstraintLayout, six ImageViews, three
 * LinearLayouts, one BubbleSeekBar and six TextViews. Construction runs one way. Either inflate
 * call inflates the tree without attaching it, optionally adds it to the parent and passes the
 * root to bind. bind resolves all eighteen ids in order and returns the binding, or throws
 * NullPointerException naming the first id with no matching view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.xw.repo.BubbleSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind. The private constructor stores the nineteen references, root
 * included, without checking them, so it relies on bind having already rejected any null.
 */
public final class ActivityLocationHistoryBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so getRoot returns that type and callers can use LinearLayout
   * methods on it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cimgSelectMapHistory;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ImageView imgBackHistoryLocation;

  @NonNull
  public final ImageView imgMapHistorySatellite;

  @NonNull
  public final ImageView imgMapHistoryStreetMap;

  @NonNull
  public final ImageView imgMapHistoryTerrain;

  @NonNull
  public final ImageView imgNextHistoryLocation;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout lnLoadmore;

  @NonNull
  public final LinearLayout lnMapTypeHistorySelect;

  @NonNull
  public final LinearLayout lnlControlBottom;

  /**
   * Typed as BubbleSeekBar, so the element with id sb_History_Location_Marker in the layout must
   * be assignable to that class.
   */
  @NonNull
  public final BubbleSeekBar sbHistoryLocationMarker;

  /**
   * Declared as TextView, so the layout element toolbar_History_Location must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView toolbarHistoryLocation;

  @NonNull
  public final TextView txtCloseHistorySelectMap;

  @NonNull
  public final TextView txtNormalHistoryMap;

  @NonNull
  public final TextView txtSatelliteHistoryAdd;

  @NonNull
  public final TextView txtTerrainHistoryMap;

  @NonNull
  public final TextView txtTimeHistoryLocation;

  private ActivityLocationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cimgSelectMapHistory,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ImageView imgBackHistoryLocation,
      @NonNull ImageView imgMapHistorySatellite, @NonNull ImageView imgMapHistoryStreetMap,
      @NonNull ImageView imgMapHistoryTerrain, @NonNull ImageView imgNextHistoryLocation,
      @NonNull ImageView imvBack, @NonNull LinearLayout lnLoadmore,
      @NonNull LinearLayout lnMapTypeHistorySelect, @NonNull LinearLayout lnlControlBottom,
      @NonNull BubbleSeekBar sbHistoryLocationMarker, @NonNull TextView toolbarHistoryLocation,
      @NonNull TextView txtCloseHistorySelectMap, @NonNull TextView txtNormalHistoryMap,
      @NonNull TextView txtSatelliteHistoryAdd, @NonNull TextView txtTerrainHistoryMap,
      @NonNull TextView txtTimeHistoryLocation) {
    this.rootView = rootView;
    this.cimgSelectMapHistory = cimgSelectMapHistory;
    this.constraintLayout10 = constraintLayout10;
    this.imgBackHistoryLocation = imgBackHistoryLocation;
    this.imgMapHistorySatellite = imgMapHistorySatellite;
    this.imgMapHistoryStreetMap = imgMapHistoryStreetMap;
    this.imgMapHistoryTerrain = imgMapHistoryTerrain;
    this.imgNextHistoryLocation = imgNextHistoryLocation;
    this.imvBack = imvBack;
    this.lnLoadmore = lnLoadmore;
    this.lnMapTypeHistorySelect = lnMapTypeHistorySelect;
    this.lnlControlBottom = lnlControlBottom;
    this.sbHistoryLocationMarker = sbHistoryLocationMarker;
    this.toolbarHistoryLocation = toolbarHistoryLocation;
    this.txtCloseHistorySelectMap = txtCloseHistorySelectMap;
    this.txtNormalHistoryMap = txtNormalHistoryMap;
    this.txtSatelliteHistoryAdd = txtSatelliteHistoryAdd;
    this.txtTerrainHistoryMap = txtTerrainHistoryMap;
    this.txtTimeHistoryLocation = txtTimeHistoryLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root, not parent, while
    // still letting parent build LayoutParams from the root's layout attributes. The addView below
    // then does the attaching.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids use the layout's underscore names, such as ln_Map_Type_History_Select for
    // lnMapTypeHistorySelect, while the fields use camel case, so renaming an id in the layout
    // means changing the matching lookup here. The eighteen checks run in field order, and the
    // first one that fails decides the reported id.
    missingId: {
      id = R.id.cimg_SelectMapHistory;
      // A view that is found but has the wrong type does not take the break path; the cast implied
      // by the generic return throws ClassCastException on this assignment instead.
      CircleImageView cimgSelectMapHistory = ViewBindings.findChildViewById(rootView, id);
      if (cimgSelectMapHistory == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.img_back_History_Location;
      ImageView imgBackHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgBackHistoryLocation == null) {
        break missingId;
      }

      id = R.id.img_Map_History_Satellite;
      ImageView imgMapHistorySatellite = ViewBindings.findChildViewById(rootView, id);
      if (imgMapHistorySatellite == null) {
        break missingId;
      }

      id = R.id.img_Map_History_Street_Map;
      ImageView imgMapHistoryStreetMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMapHistoryStreetMap == null) {
        break missingId;
      }

      id = R.id.img_Map_History_Terrain;
      ImageView imgMapHistoryTerrain = ViewBindings.findChildViewById(rootView, id);
      if (imgMapHistoryTerrain == null) {
        break missingId;
      }

      id = R.id.img_next_History_Location;
      ImageView imgNextHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgNextHistoryLocation == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ln_Loadmore;
      LinearLayout lnLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadmore == null) {
        break missingId;
      }

      id = R.id.ln_Map_Type_History_Select;
      LinearLayout lnMapTypeHistorySelect = ViewBindings.findChildViewById(rootView, id);
      if (lnMapTypeHistorySelect == null) {
        break missingId;
      }

      id = R.id.lnlControlBottom;
      LinearLayout lnlControlBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlControlBottom == null) {
        break missingId;
      }

      id = R.id.sb_History_Location_Marker;
      BubbleSeekBar sbHistoryLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (sbHistoryLocationMarker == null) {
        break missingId;
      }

      id = R.id.toolbar_History_Location;
      TextView toolbarHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistoryLocation == null) {
        break missingId;
      }

      id = R.id.txt_Close_History_SelectMap;
      TextView txtCloseHistorySelectMap = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseHistorySelectMap == null) {
        break missingId;
      }

      id = R.id.txt_Normal_History_Map;
      TextView txtNormalHistoryMap = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalHistoryMap == null) {
        break missingId;
      }

      id = R.id.txt_Satellite_History_Add;
      TextView txtSatelliteHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtSatelliteHistoryAdd == null) {
        break missingId;
      }

      id = R.id.txt_Terrain_History_Map;
      TextView txtTerrainHistoryMap = ViewBindings.findChildViewById(rootView, id);
      if (txtTerrainHistoryMap == null) {
        break missingId;
      }

      id = R.id.txt_Time_History_Location;
      TextView txtTimeHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeHistoryLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a tree with a
      // different top-level type fails at this point with ClassCastException.
      return new ActivityLocationHistoryBinding((LinearLayout) rootView, cimgSelectMapHistory,
          constraintLayout10, imgBackHistoryLocation, imgMapHistorySatellite, imgMapHistoryStreetMap,
          imgMapHistoryTerrain, imgNextHistoryLocation, imvBack, lnLoadmore, lnMapTypeHistorySelect,
          lnlControlBottom, sbHistoryLocationMarker, toolbarHistoryLocation, txtCloseHistorySelectMap,
          txtNormalHistoryMap, txtSatelliteHistoryAdd, txtTerrainHistoryMap, txtTimeHistoryLocation);
    }
    // Worked case: if every view exists except txt_Time_History_Location, seventeen lookups pass,
    // id holds R.id.txt_Time_History_Location, and the message is the fixed prefix followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
