/*
 * Holds typed references to the views of the activity_in_app_purchase layout, so callers need no
 * view lookups of their own. The two inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor. A missing child stops bind with a NullPointerException naming that id,
 * so every public field is non-null once an instance exists, and getRoot returns the tree's top
 * ConstraintLayout.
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

/**
 * The class is final and its constructor private, so a caller can only get an instance through
 * bind, after every field has passed its null check.
 */
public final class ActivityInAppPurchaseBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It stays private and is exposed through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view with id btn_Signup. Like every public field it is final, so it keeps
     * pointing at the view that bind found.
     */
    @NonNull
    public final ConstraintLayout btnSignup;

    @NonNull
    public final ImageView buyNowWeek;

    @NonNull
    public final ImageView buyNowYear;

    /**
     * This is a separate view from buyNowYear: bind resolves buy_now_year and buy_now_yearly as
     * two distinct ids and needs both to be present.
     */
    @NonNull
    public final ImageView buyNowYearly;

    @NonNull
    public final ConstraintLayout clMonth;

    @NonNull
    public final ConstraintLayout clWeek;

    @NonNull
    public final ConstraintLayout clYear;

    @NonNull
    public final ImageView cross;

    @NonNull
    public final ImageView ivTickMonth;

    @NonNull
    public final ImageView ivTickWeek;

    @NonNull
    public final ImageView ivTickYear;

    @NonNull
    public final LinearLayout linearLayout19;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView termtouse;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tv1Month;

    @NonNull
    public final TextView tv1Week;

    @NonNull
    public final TextView tv1Year;

    @NonNull
    public final TextView tvContinueWithAd;

    @NonNull
    public final TextView tvPriceMonth;

    @NonNull
    public final TextView tvPriceWeek;

    @NonNull
    public final TextView tvPriceYear;

    private ActivityInAppPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnSignup,
            @NonNull ImageView buyNowWeek,
            @NonNull ImageView buyNowYear,
            @NonNull ImageView buyNowYearly,
            @NonNull ConstraintLayout clMonth,
            @NonNull ConstraintLayout clWeek,
            @NonNull ConstraintLayout clYear,
            @NonNull ImageView cross,
            @NonNull ImageView ivTickMonth,
            @NonNull ImageView ivTickWeek,
            @NonNull ImageView ivTickYear,
            @NonNull LinearLayout linearLayout19,
            @NonNull LinearLayout llMonth,
            @NonNull LinearLayout llWeek,
            @NonNull LinearLayout llYear,
            @NonNull TextView privacy,
            @NonNull TextView skip,
            @NonNull TextView termtouse,
            @NonNull TextView textView11,
            @NonNull TextView textView9,
            @NonNull TextView tv1Month,
            @NonNull TextView tv1Week,
            @NonNull TextView tv1Year,
            @NonNull TextView tvContinueWithAd,
            @NonNull TextView tvPriceMonth,
            @NonNull TextView tvPriceWeek,
            @NonNull TextView tvPriceYear) {
        this.rootView = rootView;
        this.btnSignup = btnSignup;
        this.buyNowWeek = buyNowWeek;
        this.buyNowYear = buyNowYear;
        this.buyNowYearly = buyNowYearly;
        this.clMonth = clMonth;
        this.clWeek = clWeek;
        this.clYear = clYear;
        this.cross = cross;
        this.ivTickMonth = ivTickMonth;
        this.ivTickWeek = ivTickWeek;
        this.ivTickYear = ivTickYear;
        this.linearLayout19 = linearLayout19;
        this.llMonth = llMonth;
        this.llWeek = llWeek;
        this.llYear = llYear;
        this.privacy = privacy;
        this.skip = skip;
        this.termtouse = termtouse;
        this.textView11 = textView11;
        this.textView9 = textView9;
        this.tv1Month = tv1Month;
        this.tv1Week = tv1Week;
        this.tv1Year = tv1Year;
        this.tvContinueWithAd = tvContinueWithAd;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceWeek = tvPriceWeek;
        this.tvPriceYear = tvPriceYear;
    }

    /**
     * Returns the same object that bind received, typed as ConstraintLayout because bind casts it
     * to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must place getRoot() into a window or container itself.
     */
    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, so inflate returns the
     * layout's own root rather than parent. parent is still used to build layout params for that
     * root.
     */
    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_in_app_purchase, parent, false);
        // Attaching here rather than through the inflater keeps root as the value passed to bind.
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks an existing tree rather than inflating one, so it can wrap a view inflated elsewhere.
     * rootView must be a ConstraintLayout whose descendants carry every id below, or bind throws.
     */
    @NonNull
    public static ActivityInAppPurchaseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, reported below.
        int id;
        // A break skips the return and falls through to the error path, with id still holding the
        // failed lookup. Example: if btn_Signup and buy_now_week are found but buy_now_year is
        // not, id equals R.id.buy_now_year at the break and the two found views are discarded.
        missingId: {
            id = R.id.btn_Signup;
            // The generic result is cast to the declared local type on assignment. A view of
            // another class under this id therefore throws ClassCastException instead of taking
            // the missing-id path.
            ConstraintLayout btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            id = R.id.buy_now_week;
            ImageView buyNowWeek = ViewBindings.findChildViewById(rootView, id);
            if (buyNowWeek == null) {
                break missingId;
            }

            id = R.id.buy_now_year;
            ImageView buyNowYear = ViewBindings.findChildViewById(rootView, id);
            if (buyNowYear == null) {
                break missingId;
            }

            id = R.id.buy_now_yearly;
            ImageView buyNowYearly = ViewBindings.findChildViewById(rootView, id);
            if (buyNowYearly == null) {
                break missingId;
            }

            id = R.id.cl_month;
            ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
            if (clMonth == null) {
                break missingId;
            }

            id = R.id.cl_week;
            ConstraintLayout clWeek = ViewBindings.findChildViewById(rootView, id);
            if (clWeek == null) {
                break missingId;
            }

            id = R.id.cl_year;
            ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
            if (clYear == null) {
                break missingId;
            }

            id = R.id.cross;
            ImageView cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            id = R.id.iv_tick_month;
            ImageView ivTickMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivTickMonth == null) {
                break missingId;
            }

            id = R.id.iv_tick_week;
            ImageView ivTickWeek = ViewBindings.findChildViewById(rootView, id);
            if (ivTickWeek == null) {
                break missingId;
            }

            id = R.id.iv_tick_year;
            ImageView ivTickYear = ViewBindings.findChildViewById(rootView, id);
            if (ivTickYear == null) {
                break missingId;
            }

            id = R.id.linearLayout19;
            LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout19 == null) {
                break missingId;
            }

            id = R.id.ll_month;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.ll_week;
            LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
            if (llWeek == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            // The lookups follow the field order. Reordering them changes only which id is
            // reported when several are missing, not the result on success.
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.termtouse;
            TextView termtouse = ViewBindings.findChildViewById(rootView, id);
            if (termtouse == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_1_month;
            TextView tv1Month = ViewBindings.findChildViewById(rootView, id);
            if (tv1Month == null) {
                break missingId;
            }

            id = R.id.tv_1_week;
            TextView tv1Week = ViewBindings.findChildViewById(rootView, id);
            if (tv1Week == null) {
                break missingId;
            }

            id = R.id.tv_1_year;
            TextView tv1Year = ViewBindings.findChildViewById(rootView, id);
            if (tv1Year == null) {
                break missingId;
            }

            id = R.id.tv_continue_with_ad;
            TextView tvContinueWithAd = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueWithAd == null) {
                break missingId;
            }

            id = R.id.tv_price_month;
            TextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonth == null) {
                break missingId;
            }

            id = R.id.tv_price_week;
            TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceWeek == null) {
                break missingId;
            }

            id = R.id.tv_price_year;
            TextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceYear == null) {
                break missingId;
            }

            // Runs only when all 27 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivityInAppPurchaseBinding((ConstraintLayout) rootView, btnSignup, buyNowWeek,
                    buyNowYear, buyNowYearly, clMonth, clWeek, clYear, cross, ivTickMonth, ivTickWeek,
                    ivTickYear, linearLayout19, llMonth, llWeek, llYear, privacy, skip, termtouse,
                    textView11, textView9, tv1Month, tv1Week, tv1Year, tvContinueWithAd, tvPriceMonth,
                    tvPriceWeek, tvPriceYear);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name, so the message shows a readable resource name rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means a required view was absent from the tree, not that a
        // caller passed null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
