/*
 * Binds the views of the language selection layout, thirty-two required children, to final fields
 * so screens can reach them directly. inflate produces the root, detached unless asked to attach,
 * and both inflate methods hand it to bind. bind looks up each required id in one fixed order,
 * binds the include under includeShimmer through LoadingCustomNativeAdmobMediaLargeBinding, casts
 * the root to ConstraintLayout and passes everything to the private constructor. The first failed
 * lookup stops the search and ends in a NullPointerException carrying that view's resource name,
 * so a partly filled binding is never returned.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Unlike the join-group binding, no field here aliases the root, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the capitalization of their layout ids, so HindiCheck and KorenCheck start
   * with a capital letter while the rest do not.
   */
  @NonNull
  public final ImageView HindiCheck;

  @NonNull
  public final ImageView KorenCheck;

  /**
   * The layout id is ad_native. The field drops the underscore and capitalizes the letter that
   * follows it.
   */
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final ImageView arabicimg;

  /**
   * Comes from the id btn_Apply. btnApply2 below comes from btn_Apply2 and is an ImageView, not a
   * layout, so the two cannot be used through the same type.
   */
  @NonNull
  public final ConstraintLayout btnApply;

  @NonNull
  public final ImageView btnApply2;

  @NonNull
  public final LinearLayout china;

  @NonNull
  public final ImageView chinaimg;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ImageView engCheck;

  @NonNull
  public final ConstraintLayout englay;

  @NonNull
  public final LinearLayout english;

  @NonNull
  public final ImageView englishimg;

  @NonNull
  public final ImageView espCheck;

  @NonNull
  public final ConstraintLayout esplay;

  @NonNull
  public final LinearLayout esponaol;

  @NonNull
  public final ConstraintLayout frelay;

  @NonNull
  public final LinearLayout french;

  @NonNull
  public final ImageView frenchimg;

  @NonNull
  public final ImageView frnechCheck;

  @NonNull
  public final LinearLayout hindi;

  @NonNull
  public final ImageView hindiimg;

  @NonNull
  public final ConstraintLayout hinlay;

  /**
   * A nested binding for the included shimmer layout. Its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmer;

  @NonNull
  public final ConstraintLayout korlay;

  @NonNull
  public final ImageView porCheck;

  @NonNull
  public final ConstraintLayout porlay;

  /**
   * bind requires this view like every other one, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final LinearLayout urdu;

  @NonNull
  public final ImageView urduimg;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HindiCheck, @NonNull ImageView KorenCheck,
      @NonNull FrameLayout adNative, @NonNull ImageView arabicimg,
      @NonNull ConstraintLayout btnApply, @NonNull ImageView btnApply2,
      @NonNull LinearLayout china, @NonNull ImageView chinaimg,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ImageView engCheck,
      @NonNull ConstraintLayout englay, @NonNull LinearLayout english,
      @NonNull ImageView englishimg, @NonNull ImageView espCheck,
      @NonNull ConstraintLayout esplay, @NonNull LinearLayout esponaol,
      @NonNull ConstraintLayout frelay, @NonNull LinearLayout french,
      @NonNull ImageView frenchimg, @NonNull ImageView frnechCheck,
      @NonNull LinearLayout hindi, @NonNull ImageView hindiimg,
      @NonNull ConstraintLayout hinlay,
      @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmer,
      @NonNull ConstraintLayout korlay, @NonNull ImageView porCheck,
      @NonNull ConstraintLayout porlay, @NonNull ScrollView scrollView2,
      @NonNull TextView textView34, @NonNull TextView textView38, @NonNull LinearLayout urdu,
      @NonNull ImageView urduimg) {
    this.rootView = rootView;
    this.HindiCheck = HindiCheck;
    this.KorenCheck = KorenCheck;
    this.adNative = adNative;
    this.arabicimg = arabicimg;
    this.btnApply = btnApply;
    this.btnApply2 = btnApply2;
    this.china = china;
    this.chinaimg = chinaimg;
    this.constraintLayout15 = constraintLayout15;
    this.engCheck = engCheck;
    this.englay = englay;
    this.english = english;
    this.englishimg = englishimg;
    this.espCheck = espCheck;
    this.esplay = esplay;
    this.esponaol = esponaol;
    this.frelay = frelay;
    this.french = french;
    this.frenchimg = frenchimg;
    this.frnechCheck = frnechCheck;
    this.hindi = hindi;
    this.hindiimg = hindiimg;
    this.hinlay = hinlay;
    this.includeShimmer = includeShimmer;
    this.korlay = korlay;
    this.porCheck = porCheck;
    this.porlay = porlay;
    this.scrollView2 = scrollView2;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.urdu = urdu;
    this.urduimg = urduimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root's layout params from the
    // layout file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens afterwards through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matches the constructor's argument order, and it decides which id is
      // reported when several views are missing. For example, with both HindiCheck and urdu
      // absent, only HindiCheck is named.
      id = R.id.HindiCheck;
      ImageView HindiCheck = ViewBindings.findChildViewById(rootView, id);
      if (HindiCheck == null) {
        break missingId;
      }

      id = R.id.KorenCheck;
      ImageView KorenCheck = ViewBindings.findChildViewById(rootView, id);
      if (KorenCheck == null) {
        break missingId;
      }

      id = R.id.ad_native;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.arabicimg;
      ImageView arabicimg = ViewBindings.findChildViewById(rootView, id);
      if (arabicimg == null) {
        break missingId;
      }

      // Two ids here differ only in a trailing 2. Each is checked on its own, and the second maps
      // to an ImageView rather than a ConstraintLayout.
      id = R.id.btn_Apply;
      ConstraintLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_Apply2;
      ImageView btnApply2 = ViewBindings.findChildViewById(rootView, id);
      if (btnApply2 == null) {
        break missingId;
      }

      id = R.id.china;
      LinearLayout china = ViewBindings.findChildViewById(rootView, id);
      if (china == null) {
        break missingId;
      }

      id = R.id.chinaimg;
      ImageView chinaimg = ViewBindings.findChildViewById(rootView, id);
      if (chinaimg == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.engCheck;
      ImageView engCheck = ViewBindings.findChildViewById(rootView, id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.englay;
      ConstraintLayout englay = ViewBindings.findChildViewById(rootView, id);
      if (englay == null) {
        break missingId;
      }

      id = R.id.english;
      LinearLayout english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.englishimg;
      ImageView englishimg = ViewBindings.findChildViewById(rootView, id);
      if (englishimg == null) {
        break missingId;
      }

      id = R.id.espCheck;
      ImageView espCheck = ViewBindings.findChildViewById(rootView, id);
      if (espCheck == null) {
        break missingId;
      }

      id = R.id.esplay;
      ConstraintLayout esplay = ViewBindings.findChildViewById(rootView, id);
      if (esplay == null) {
        break missingId;
      }

      id = R.id.esponaol;
      LinearLayout esponaol = ViewBindings.findChildViewById(rootView, id);
      if (esponaol == null) {
        break missingId;
      }

      id = R.id.frelay;
      ConstraintLayout frelay = ViewBindings.findChildViewById(rootView, id);
      if (frelay == null) {
        break missingId;
      }

      id = R.id.french;
      LinearLayout french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.frenchimg;
      ImageView frenchimg = ViewBindings.findChildViewById(rootView, id);
      if (frenchimg == null) {
        break missingId;
      }

      id = R.id.frnechCheck;
      ImageView frnechCheck = ViewBindings.findChildViewById(rootView, id);
      if (frnechCheck == null) {
        break missingId;
      }

      id = R.id.hindi;
      LinearLayout hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.hindiimg;
      ImageView hindiimg = ViewBindings.findChildViewById(rootView, id);
      if (hindiimg == null) {
        break missingId;
      }

      id = R.id.hinlay;
      ConstraintLayout hinlay = ViewBindings.findChildViewById(rootView, id);
      if (hinlay == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because the whole include is passed to the nested binding's bind
      // on the next line.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so whatever the nested bind does happens before korlay
      // and the later ids are checked.
      LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmer);

      id = R.id.korlay;
      ConstraintLayout korlay = ViewBindings.findChildViewById(rootView, id);
      if (korlay == null) {
        break missingId;
      }

      id = R.id.porCheck;
      ImageView porCheck = ViewBindings.findChildViewById(rootView, id);
      if (porCheck == null) {
        break missingId;
      }

      id = R.id.porlay;
      ConstraintLayout porlay = ViewBindings.findChildViewById(rootView, id);
      if (porlay == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // The assignment casts the found view to ScrollView. A view with this id of another type
      // throws a ClassCastException rather than taking the missing-view path.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.urdu;
      LinearLayout urdu = ViewBindings.findChildViewById(rootView, id);
      if (urdu == null) {
        break missingId;
      }

      id = R.id.urduimg;
      ImageView urduimg = ViewBindings.findChildViewById(rootView, id);
      if (urduimg == null) {
        break missingId;
      }

      // All thirty-two lookups have succeeded by this point. The root cast can still fail if the
      // layout's root is not a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, HindiCheck, KorenCheck, adNative,
          arabicimg, btnApply, btnApply2, china, chinaimg, constraintLayout15, engCheck, englay,
          english, englishimg, espCheck, esplay, esponaol, frelay, french, frenchimg, frnechCheck,
          hindi, hindiimg, hinlay, binding_includeShimmer, korlay, porCheck, porlay, scrollView2,
          textView34, textView38, urdu, urduimg);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into a name such as one ending in id/urduimg.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch a failed bind must catch
    // that type. The message is a fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
