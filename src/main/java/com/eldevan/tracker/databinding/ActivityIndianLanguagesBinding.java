/*
 * Binds the activity_indian_languages layout. inflate builds the tree, and bind finds six required
 * descendants by id, wrapping the included shimmer view in its own binding class before the
 * private constructor stores them. The first id not found aborts bind with a NullPointerException
 * carrying that id's resource name, so a returned instance never has a null field.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

public final class ActivityIndianLanguagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout15;

    @NonNull
    public final FrameLayout flAdNative;

    /**
     * Holds the nested binding object built from the included view, not the view itself.
     */
    @NonNull
    public final LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge;

    @NonNull
    public final TextView languagetext;

    @NonNull
    public final RecyclerView recyclerViewLanguages;

    @NonNull
    public final ConstraintLayout tick;

    /**
     * Private, and called only from bind once every lookup has succeeded.
     */
    private ActivityIndianLanguagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout15,
            @NonNull FrameLayout flAdNative,
            @NonNull LoadingCustomNativeAdmobMediaLargeBinding includeShimmerLarge,
            @NonNull TextView languagetext,
            @NonNull RecyclerView recyclerViewLanguages,
            @NonNull ConstraintLayout tick) {
        this.rootView = rootView;
        this.constraintLayout15 = constraintLayout15;
        this.flAdNative = flAdNative;
        this.includeShimmerLarge = includeShimmerLarge;
        this.languagetext = languagetext;
        this.recyclerViewLanguages = recyclerViewLanguages;
        this.tick = tick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndianLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIndianLanguagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root, while parent only
        // supplies layout params. Attaching happens on the next line when requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_indian_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIndianLanguagesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.constraintLayout15;
            ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout15 == null) {
                break missingId;
            }

            id = R.id.flAdNative;
            FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
            if (flAdNative == null) {
                break missingId;
            }

            id = R.id.includeShimmerLarge;
            // Found as a plain View because only the nested binding's bind needs its concrete
            // type.
            View includeShimmerLarge = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmerLarge == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything the nested bind throws surfaces ahead
            // of a missing languagetext, recyclerViewLanguages or tick.
            LoadingCustomNativeAdmobMediaLargeBinding binding_includeShimmerLarge = LoadingCustomNativeAdmobMediaLargeBinding.bind(includeShimmerLarge);

            id = R.id.languagetext;
            TextView languagetext = ViewBindings.findChildViewById(rootView, id);
            if (languagetext == null) {
                break missingId;
            }

            id = R.id.recyclerViewLanguages;
            RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLanguages == null) {
                break missingId;
            }

            id = R.id.tick;
            ConstraintLayout tick = ViewBindings.findChildViewById(rootView, id);
            if (tick == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw included view, into the constructor. rootView
            // must be a ConstraintLayout or the cast fails.
            return new ActivityIndianLanguagesBinding((ConstraintLayout) rootView, constraintLayout15,
                    flAdNative, binding_includeShimmerLarge, languagetext, recyclerViewLanguages,
                    tick);
        }
        // Only a break reaches here, with id still holding the failed lookup. For example, id is
        // R.id.tick when the five earlier views exist but tick does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
