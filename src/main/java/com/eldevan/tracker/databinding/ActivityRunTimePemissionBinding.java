/*
 * Gives typed access to the views of the activity_run_time_pemission layout, including a nested
 * binding for an included layout. inflate builds the layout and passes its root to bind, which
 * looks up 19 child views by id in field order. The view found at includeShimmer is handed to
 * LoadingCustomNativeAdmobMediaBinding.bind, so that field holds a binding object rather than a
 * view. The other views go straight to the private constructor with the root cast to
 * ConstraintLayout: six ConstraintLayouts, a FrameLayout, three ImageViews and eight TextViews. A
 * missing id stops bind with a NullPointerException carrying that id's resource name.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityRunTimePemissionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessFineLocation;

  @NonNull
  public final ConstraintLayout btnApple;

  @NonNull
  public final ConstraintLayout btnApple2;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView172;

  @NonNull
  public final ImageView imageView18;

  /**
   * Not a view but the binding built in bind from the view with id includeShimmer, so callers
   * reach the included layout's views through that binding object.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

  @NonNull
  public final TextView phyical;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView73;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null (or
   * built from checked views).
   */
  private ActivityRunTimePemissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessFineLocation, @NonNull ConstraintLayout btnApple,
      @NonNull ConstraintLayout btnApple2, @NonNull ConstraintLayout constraintLayout25,
      @NonNull ConstraintLayout constraintLayout26, @NonNull ConstraintLayout constraintLayout27,
      @NonNull ConstraintLayout constraintLayout28, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView17, @NonNull ImageView imageView172, @NonNull ImageView imageView18,
      @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer, @NonNull TextView phyical,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView37,
      @NonNull TextView textView52, @NonNull TextView textView59, @NonNull TextView textView73) {
    this.rootView = rootView;
    this.accessFineLocation = accessFineLocation;
    this.btnApple = btnApple;
    this.btnApple2 = btnApple2;
    this.constraintLayout25 = constraintLayout25;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout28 = constraintLayout28;
    this.frameLayout = frameLayout;
    this.imageView17 = imageView17;
    this.imageView172 = imageView172;
    this.imageView18 = imageView18;
    this.includeShimmer = includeShimmer;
    this.phyical = phyical;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView37 = textView37;
    this.textView52 = textView52;
    this.textView59 = textView59;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunTimePemissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunTimePemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which bind needs; parent,
    // when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_run_time_pemission, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunTimePemissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Any break below jumps past the return to the error path, with id still holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.access_fine_location;
      TextView accessFineLocation = ViewBindings.findChildViewById(rootView, id);
      if (accessFineLocation == null) {
        break missingId;
      }

      // Ids keep their XML spelling, so R.id.btn_Apple fills the field btnApple and
      // R.id.btn_Apple2 fills btnApple2.
      id = R.id.btn_Apple;
      ConstraintLayout btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btn_Apple2;
      ConstraintLayout btnApple2 = ViewBindings.findChildViewById(rootView, id);
      if (btnApple2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.constraintLayout26;
      ConstraintLayout constraintLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout26 == null) {
        break missingId;
      }

      id = R.id.constraintLayout27;
      ConstraintLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.constraintLayout28;
      ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout28 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView172;
      ImageView imageView172 = ViewBindings.findChildViewById(rootView, id);
      if (imageView172 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Typed as plain View because it is not stored; it is only passed on to the nested bind.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // directly, not through this method's labeled block, so the error message below is not used
      // for it.
      LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

      id = R.id.phyical;
      TextView phyical = ViewBindings.findChildViewById(rootView, id);
      if (phyical == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // Reached only after all 19 lookups and the nested bind succeed; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRunTimePemissionBinding((ConstraintLayout) rootView, accessFineLocation,
          btnApple, btnApple2, constraintLayout25, constraintLayout26, constraintLayout27,
          constraintLayout28, frameLayout, imageView17, imageView172, imageView18,
          binding_includeShimmer, phyical, textView29, textView30, textView37, textView52,
          textView59, textView73);
    }
    // Example: if textView29 is missing, the thirteen lookups before it succeed, including the
    // nested bind. id holds R.id.textView29 when the block is left, and getResourceName turns it
    // into a name of the form package:id/textView29.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
