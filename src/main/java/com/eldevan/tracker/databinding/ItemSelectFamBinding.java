/*
 * Holds typed references to the views of the item_select_fam layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws.
 * Otherwise it builds one immutable instance whose public fields refer to that view tree. lnlMain
 * is the root itself rather than a found child, so it and getRoot return the same
 * ConstraintLayout. Callers that already have an inflated view of this layout can call bind
 * directly.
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
import com.eldevan.tracker.views.AvatarShapeImageView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * non-null, so a binding never holds a partly found view set.
 */
public final class ItemSelectFamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout33;

  @NonNull
  public final ConstraintLayout constraintLayout34;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ConstraintLayout frameMoreAvatar;

  @NonNull
  public final AvatarShapeImageView imvAvatar;

  @NonNull
  public final AvatarShapeImageView imvAvatar1;

  @NonNull
  public final AvatarShapeImageView imvAvatar2;

  @NonNull
  public final AvatarShapeImageView imvAvatar3;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id search.
   */
  @NonNull
  public final ConstraintLayout lnlMain;

  @NonNull
  public final TextView membernumber;

  @NonNull
  public final ImageView selectedTick;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvMorePeople;

  @NonNull
  public final View viewLineHorizontal;

  /**
   * Only stores the views; all lookup and checking happen in bind, which passes them in field
   * order.
   */
  private ItemSelectFamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout29, @NonNull ConstraintLayout constraintLayout33,
      @NonNull ConstraintLayout constraintLayout34, @NonNull TextView edit,
      @NonNull ConstraintLayout frameMoreAvatar, @NonNull AvatarShapeImageView imvAvatar,
      @NonNull AvatarShapeImageView imvAvatar1, @NonNull AvatarShapeImageView imvAvatar2,
      @NonNull AvatarShapeImageView imvAvatar3, @NonNull ConstraintLayout lnlMain,
      @NonNull TextView membernumber, @NonNull ImageView selectedTick,
      @NonNull TextView tvFamilyName, @NonNull TextView tvMorePeople,
      @NonNull View viewLineHorizontal) {
    this.rootView = rootView;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout33 = constraintLayout33;
    this.constraintLayout34 = constraintLayout34;
    this.edit = edit;
    this.frameMoreAvatar = frameMoreAvatar;
    this.imvAvatar = imvAvatar;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvAvatar3 = imvAvatar3;
    this.lnlMain = lnlMain;
    this.membernumber = membernumber;
    this.selectedTick = selectedTick;
    this.tvFamilyName = tvFamilyName;
    this.tvMorePeople = tvMorePeople;
    this.viewLineHorizontal = viewLineHorizontal;
  }

  /**
   * Returns the narrowed ConstraintLayout type instead of View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root's layout_ attributes are not
   * turned into LayoutParams until a caller adds it to a container.
   */
  @NonNull
  public static ItemSelectFamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater so the root's layout attributes become LayoutParams of the
   * parent's type; attaching is done separately. parent may be null only when attachToParent is
   * false, because it is dereferenced otherwise.
   */
  @NonNull
  public static ItemSelectFamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root and
    // not parent, which is what bind must receive to cast and search it.
    View root = inflater.inflate(R.layout.item_select_fam, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater already set on root, giving the same result as
      // letting the inflater attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_select_fam layout: a ConstraintLayout containing every
   * listed id. Each step stores its id before searching, so when a search returns null the break
   * leaves id naming that view for the error message below.
   */
  @NonNull
  public static ItemSelectFamBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: any break skips the return and falls through to the
    // throw, while finishing the block always returns.
    missingId: {
      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.constraintLayout33;
      ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout33 == null) {
        break missingId;
      }

      id = R.id.constraintLayout34;
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frameMoreAvatar;
      ConstraintLayout frameMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatar1;
      AvatarShapeImageView imvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imvAvatar2;
      AvatarShapeImageView imvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imvAvatar3;
      AvatarShapeImageView imvAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar3 == null) {
        break missingId;
      }

      // lnlMain is the root view itself, so it needs no search and cannot be missing; if the root
      // is another type, this cast throws ClassCastException instead of the NullPointerException
      // below.
      ConstraintLayout lnlMain = (ConstraintLayout) rootView;

      id = R.id.membernumber;
      TextView membernumber = ViewBindings.findChildViewById(rootView, id);
      if (membernumber == null) {
        break missingId;
      }

      id = R.id.selectedTick;
      ImageView selectedTick = ViewBindings.findChildViewById(rootView, id);
      if (selectedTick == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvMorePeople;
      TextView tvMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePeople == null) {
        break missingId;
      }

      id = R.id.viewLineHorizontal;
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      // Reached only when all fourteen searches succeeded; the first and eleventh arguments are
      // the same root object.
      return new ItemSelectFamBinding((ConstraintLayout) rootView, constraintLayout29,
          constraintLayout33, constraintLayout34, edit, frameMoreAvatar, imvAvatar, imvAvatar1,
          imvAvatar2, imvAvatar3, lnlMain, membernumber, selectedTick, tvFamilyName, tvMorePeople,
          viewLineHorizontal);
    }
    // Reached only by a break, so the message names the first absent id, e.g. "Missing required
    // view with ID: com.eldevan.tracker:id/edit".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the first absent id ends the search, a layout missing several views reports only the
    // earliest one in the order above, and fixing it may then expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
