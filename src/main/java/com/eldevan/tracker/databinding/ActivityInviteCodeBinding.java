/*
 * Binds the activity_invite_code layout, which mixes platform views, a LottieAnimationView and an
 * included block wrapped by LoadingCustomNativeAdmobMediaBinding. inflate turns the layout into a
 * tree and hands its root to bind. bind resolves twelve ids in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. Otherwise it builds the instance through
 * the private constructor, so every public field is non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.eldevan.tracker.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnSendCode;

    @NonNull
    public final ConstraintLayout constraintLayout10;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The view under id imageView3 is a LottieAnimationView, and bind needs it to be one.
     */
    @NonNull
    public final LottieAnimationView imageView3;

    @NonNull
    public final ImageView imvBack;

    /**
     * Uses LoadingCustomNativeAdmobMediaBinding rather than the Large variant used by the
     * languages binding, so the two screens wrap their included views in different binding
     * classes.
     */
    @NonNull
    public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView tvInviteCode;

    private ActivityInviteCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnSendCode,
            @NonNull ConstraintLayout constraintLayout10,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull FrameLayout frameLayout,
            @NonNull LottieAnimationView imageView3,
            @NonNull ImageView imvBack,
            @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer,
            @NonNull TextView t1,
            @NonNull TextView textView16,
            @NonNull TextView textView19,
            @NonNull TextView textView23,
            @NonNull TextView tvInviteCode) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout4 = constraintLayout4;
        this.frameLayout = frameLayout;
        this.imageView3 = imageView3;
        this.imvBack = imvBack;
        this.includeShimmer = includeShimmer;
        this.t1 = t1;
        this.textView16 = textView16;
        this.textView19 = textView19;
        this.textView23 = textView23;
        this.tvInviteCode = tvInviteCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so root is the layout's own top view. parent,
        // when given, still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
        // addView would be called on a null parent here, so passing true for attachToParent needs
        // a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any existing tree, not only one from inflate. The order of lookups decides which id
     * is reported when several are missing.
     */
    @NonNull
    public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.btnSendCode;
            ConstraintLayout btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imageView3;
            // The assignment casts the found view to LottieAnimationView, so a view of another
            // class under imageView3 throws ClassCastException rather than breaking to the
            // missing-id path.
            LottieAnimationView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imvBack;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.includeShimmer;
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            // Built as soon as the included view is found, ahead of t1 and the later lookups. The
            // value stored is this binding, not the View above.
            LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.tvInviteCode;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            // Reached only when nothing broke out. The ConstraintLayout cast fails if the root is
            // of another type.
            return new ActivityInviteCodeBinding((ConstraintLayout) rootView, btnSendCode,
                    constraintLayout10, constraintLayout4, frameLayout, imageView3, imvBack,
                    binding_includeShimmer, t1, textView16, textView19, textView23, tvInviteCode);
        }
        // Example: if every view but tvInviteCode is present, id is R.id.tvInviteCode and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
