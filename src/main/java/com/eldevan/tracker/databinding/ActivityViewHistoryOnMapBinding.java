/*
 * Binds the four required children of activity_view_history_on_map into typed fields: a
 * BubbleSeekBar from com.xw.repo, a ConstraintLayout, the imvBack image and a toolbar text view.
 * inflate builds the view tree and passes its root to bind. bind looks up the children in the
 * order they are declared, then either constructs the binding or throws a NullPointerException
 * naming the first missing id. getRoot returns the root as a ConstraintLayout.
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
import com.xw.repo.BubbleSeekBar;

public final class ActivityViewHistoryOnMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the library BubbleSeekBar; bind assigns the found view to this type, so another
     * view class under that id fails with ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar bubbleSeekBar;

    @NonNull
    public final ConstraintLayout constraintLayout10;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final TextView toolbarHistoryLocation;

    private ActivityViewHistoryOnMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull BubbleSeekBar bubbleSeekBar,
            @NonNull ConstraintLayout constraintLayout10, @NonNull ImageView imvBack,
            @NonNull TextView toolbarHistoryLocation) {
        this.rootView = rootView;
        this.bubbleSeekBar = bubbleSeekBar;
        this.constraintLayout10 = constraintLayout10;
        this.imvBack = imvBack;
        this.toolbarHistoryLocation = toolbarHistoryLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewHistoryOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewHistoryOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so the returned View is the layout root
        // that bind expects, not the parent.
        View root = inflater.inflate(R.layout.activity_view_history_on_map, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with null it throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewHistoryOnMapBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.bubbleSeekBar;
            BubbleSeekBar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (bubbleSeekBar == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.imvBack;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            // Last lookup; it is reached only if the three before it succeeded, so with imvBack
            // also missing the message names imvBack instead.
            id = R.id.toolbar_History_Location;
            TextView toolbarHistoryLocation = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHistoryLocation == null) {
                break missingId;
            }

            // The cast happens only after all four lookups succeed.
            return new ActivityViewHistoryOnMapBinding((ConstraintLayout) rootView, bubbleSeekBar,
                    constraintLayout10, imvBack, toolbarHistoryLocation);
        }
        // id holds the failing lookup's id here, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
