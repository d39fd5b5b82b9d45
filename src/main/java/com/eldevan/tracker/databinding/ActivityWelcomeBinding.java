/*
 * Collects the children of the activity_welcome layout into typed fields. These are text views,
 * the btnOneCheck and btnTwoCheck images, two ConstraintLayouts, the flAdNative FrameLayout and
 * the binding of an included layout found under includeShimmerLarge. Both inflate overloads
 * inflate the layout and pass its root to bind, which searches the children in declaration order
 * and calls the private constructor only when all are found. The first missing id ends in a
 * NullPointerException naming it. The root is stored twice, as the private rootView returned by
 * getRoot and as the public main field.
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

public final class ActivityWelcomeBinding implements ViewBinding {
    /**
     * The same ConstraintLayout object as main; both come from casting rootView in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNextStep;

    @NonNull
    public final ImageView btnOneCheck;

    @NonNull
    public final ImageView btnTwoCheck;

    @NonNull
    public final ConstraintLayout constraintLayout13;

    @NonNull
    public final ConstraintLayout constraintLayout14;

    /**
     * A FrameLayout looked up like every other child; bind only checks that it exists.
     */
    @NonNull
    public final FrameLayout flAdNative;

    @NonNull
    public final ImageView imageView9;

    /**
     * The binding of the included layout found under R.id.includeShimmerLarge, not a View; its
     * inner views are reached through it.
     */
    @NonNull
    public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

    /**
     * Not a separate child: bind sets it to rootView itself, so main and getRoot() return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    /**
     * textView171 is its own id, distinct from textView17; each is checked separately.
     */
    @NonNull
    public final TextView textView171;

    /**
     * Private; bind is its only caller and passes the root both first and tenth, as rootView and
     * main.
     */
    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNextStep, @NonNull ImageView btnOneCheck,
            @NonNull ImageView btnTwoCheck, @NonNull ConstraintLayout constraintLayout13,
            @NonNull ConstraintLayout constraintLayout14, @NonNull FrameLayout flAdNative,
            @NonNull ImageView imageView9,
            @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge,
            @NonNull ConstraintLayout main, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TextView textView171) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.btnOneCheck = btnOneCheck;
        this.btnTwoCheck = btnTwoCheck;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout14 = constraintLayout14;
        this.flAdNative = flAdNative;
        this.imageView9 = imageView9;
        this.includeShimmerLarge = includeShimmerLarge;
        this.main = main;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView171 = textView171;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before any
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups follow declaration order; if btnTwoCheck and textView16 are both missing, id
            // stops at R.id.btnTwoCheck and only that name is reported.
            id = R.id.btn_next_step;
            TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.btnOneCheck;
            ImageView btnOneCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnOneCheck == null) {
                break missingId;
            }

            id = R.id.btnTwoCheck;
            ImageView btnTwoCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnTwoCheck == null) {
                break missingId;
            }

            id = R.id.constraintLayout13;
            ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout13 == null) {
                break missingId;
            }

            id = R.id.constraintLayout14;
            ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout14 == null) {
                break missingId;
            }

            id = R.id.flAdNative;
            FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
            if (flAdNative == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.includeShimmerLarge;
            View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmerLarge == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, before the text views are
            // checked; how a missing view inside it is handled is up to
            // LoadingCustomNativeAdmobMediaLargeBinding.bind.
            LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

            // main needs no lookup and no null check, since it is rootView; a root that is not a
            // ConstraintLayout fails here with ClassCastException before textView15 is searched.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView171;
            TextView textView171 = ViewBindings.findChildViewById(rootView, id);
            if (textView171 == null) {
                break missingId;
            }

            // The repeated cast cannot fail, because the same cast already succeeded for main.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnNextStep, btnOneCheck,
                    btnTwoCheck, constraintLayout13, constraintLayout14, flAdNative, imageView9,
                    binding_includeShimmerLarge, main, textView15, textView16, textView17,
                    textView171);
        }
        // The resource name, such as "com.eldevan.tracker:id/textView15", makes the failing id
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of bind and inflate without being declared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
