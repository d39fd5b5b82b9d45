/*
 * Wraps the views of the activity_share_loc layout in one object, so callers reach them through
 * typed public fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and hands the new root to bind. bind looks up each required child in a fixed order and calls the
 * private constructor only once all are found; a missing child ends in a NullPointerException that
 * names its id. The shimer child is wrapped in its own LoadingShimmerBannerBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityShareLocBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout, and is returned by getRoot; a root
     * of any other type fails in bind before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView MemberRec;

    @NonNull
    public final FrameLayout bannerAdViewLyt;

    @NonNull
    public final ImageView cimgMyMapLocation;

    @NonNull
    public final ImageView cimgSelectMap;

    @NonNull
    public final ConstraintLayout constraintLayout24;

    /**
     * Typed LinearLayout, matching what bind looks up under R.id.constraintLayout7, whatever its
     * name suggests.
     */
    @NonNull
    public final LinearLayout constraintLayout7;

    @NonNull
    public final ImageView imageView20;

    /**
     * Not a view but the binding of the included layout found under R.id.shimer; that layout's own
     * root and children are reached through it.
     */
    @NonNull
    public final LoadingShimmerBannerBinding shimer;

    @NonNull
    public final TextView textView28;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityShareLocBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView MemberRec, @NonNull FrameLayout bannerAdViewLyt,
            @NonNull ImageView cimgMyMapLocation, @NonNull ImageView cimgSelectMap,
            @NonNull ConstraintLayout constraintLayout24,
            @NonNull LinearLayout constraintLayout7, @NonNull ImageView imageView20,
            @NonNull LoadingShimmerBannerBinding shimer, @NonNull TextView textView28) {
        this.rootView = rootView;
        this.MemberRec = MemberRec;
        this.bannerAdViewLyt = bannerAdViewLyt;
        this.cimgMyMapLocation = cimgMyMapLocation;
        this.cimgSelectMap = cimgSelectMap;
        this.constraintLayout24 = constraintLayout24;
        this.constraintLayout7 = constraintLayout7;
        this.imageView20 = imageView20;
        this.shimer = shimer;
        this.textView28 = textView28;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareLocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareLocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
        // parent without adding the view yet; adding happens below only on request.
        View root = inflater.inflate(R.layout.activity_share_loc, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException, so a
            // parent is required in that case.
            parent.addView(root);
        }
        // Binding happens after attaching, so a failed bind still leaves the root added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityShareLocBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so with both imageView20
            // and textView28 absent, id ends as R.id.imageView20 and textView28 is never searched.
            id = R.id.MemberRec;
            RecyclerView MemberRec = ViewBindings.findChildViewById(rootView, id);
            if (MemberRec == null) {
                break missingId;
            }

            id = R.id.bannerAdViewLyt;
            FrameLayout bannerAdViewLyt = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdViewLyt == null) {
                break missingId;
            }

            id = R.id.cimg_myMapLocation;
            ImageView cimgMyMapLocation = ViewBindings.findChildViewById(rootView, id);
            if (cimgMyMapLocation == null) {
                break missingId;
            }

            id = R.id.cimg_SelectMap;
            ImageView cimgSelectMap = ViewBindings.findChildViewById(rootView, id);
            if (cimgSelectMap == null) {
                break missingId;
            }

            id = R.id.constraintLayout24;
            ConstraintLayout constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout24 == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            LinearLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // The included layout is wrapped only after its root is found; whatever happens with a
            // missing view inside it is decided by LoadingShimmerBannerBinding.bind, not by this
            // block's break.
            LoadingShimmerBannerBinding binding_shimer = LoadingShimmerBannerBinding.bind(shimer);

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast of rootView comes after them,
            // so a root that is not a ConstraintLayout but contains every child fails here with
            // ClassCastException.
            return new ActivityShareLocBinding((ConstraintLayout) rootView, MemberRec,
                    bannerAdViewLyt, cimgMyMapLocation, cimgSelectMap, constraintLayout24,
                    constraintLayout7, imageView20, binding_shimer, textView28);
        }
        // Turns the int id into a readable name such as "com.eldevan.tracker:id/shimer" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
