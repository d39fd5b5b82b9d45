/*
 * Binds the fragment_ob_screen4 layout. The inflate overloads build the view tree and pass its
 * root to bind, which fetches each required child by ID under that root and returns an instance
 * holding typed, final references to them. One child, includeShimmer, is an included layout, so
 * the instance holds a nested binding made from that subtree instead of a plain view. The root is
 * kept twice, as rootView and as main. Any missing required view makes bind throw instead of
 * returning.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class FragmentObScreen4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * This is a nested binding rather than a View: bind wraps the included subtree with
   * LoadingNativeFreeSizeBinding.bind, so the views inside it are reached through this field.
   */
  @NonNull
  public final LoadingNativeFreeSizeBinding includeShimmer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView lavActionBar;

  /**
   * Same object as rootView. bind casts the root into this field rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView ttStart;

  private FragmentObScreen4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clStart, @NonNull FrameLayout flAdNative,
      @NonNull LoadingNativeFreeSizeBinding includeShimmer, @NonNull ImageView ivNext,
      @NonNull ImageView lavActionBar, @NonNull ConstraintLayout main, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView ttStart) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.clStart = clStart;
    this.flAdNative = flAdNative;
    this.includeShimmer = includeShimmer;
    this.ivNext = ivNext;
    this.lavActionBar = lavActionBar;
    this.main = main;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.ttStart = ttStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_ attributes give it no layout params until a container
   * adds it.
   */
  @NonNull
  public static FragmentObScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentObScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root and not
    // parent; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ob_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObScreen4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // The include is fetched as a plain View, because its inner views are resolved by the nested
      // binding rather than here.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives an existing
      // view. At this point id still names includeShimmer.
      LoadingNativeFreeSizeBinding binding_includeShimmer = LoadingNativeFreeSizeBinding.bind(includeShimmer);

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.lav_actionBar;
      ImageView lavActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lavActionBar == null) {
        break missingId;
      }

      // The root gets no lookup and no null check. A root of any other type fails this cast with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tt_start;
      TextView ttStart = ViewBindings.findChildViewById(rootView, id);
      if (ttStart == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again to serve as
      // the rootView argument, so it also fills main.
      return new FragmentObScreen4Binding((ConstraintLayout) rootView, clContent, clEmpty, clStart,
          flAdNative, binding_includeShimmer, ivNext, lavActionBar, main, textView2, textView3,
          ttStart);
    }
    // id holds the lookup that failed first. For example, if cl_content is found and cl_empty is
    // missing, the message carries the full resource name of cl_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
