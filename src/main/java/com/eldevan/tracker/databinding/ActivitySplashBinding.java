/*
 * Gives typed access to the two LottieAnimationView children, the progress bar and the text view
 * of the activity_splash layout. inflate produces the root view and passes it to bind. bind finds
 * the four children in order and stops with a NullPointerException naming the first missing id;
 * otherwise it builds the binding through the private constructor. The root is kept as a
 * ConstraintLayout and returned by getRoot.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldevan.tracker.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The same object bind received; bind's cast means the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LottieAnimationView animationView2;

    @NonNull
    public final ProgressBar progressBar11;

    @NonNull
    public final TextView textView;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull LottieAnimationView animationView2,
            @NonNull ProgressBar progressBar11,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.animationView2 = animationView2;
        this.progressBar11 = progressBar11;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching LayoutParams; attaching is
        // left to the next step.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // animation_view and animation_view2 are separate ids, each checked on its own; if
            // only animation_view2 is missing, the first lookup passes and the message names
            // animation_view2.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.animation_view2;
            LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
            if (animationView2 == null) {
                break missingId;
            }

            id = R.id.progressBar11;
            ProgressBar progressBar11 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar11 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast of rootView happens only after all four lookups return non-null views.
            return new ActivitySplashBinding((ConstraintLayout) rootView, animationView,
                    animationView2, progressBar11, textView);
        }
        // Runs only after a break, when id holds the last id assigned, the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
