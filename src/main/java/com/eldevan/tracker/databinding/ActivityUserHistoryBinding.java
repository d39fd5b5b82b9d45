/*
 * Holds typed references to the eleven required child views of the activity_user_history layout,
 * among them the popup container, the CircleImageView for profile_image and the userHistoryRec
 * list. Instances come only through bind. Both inflate overloads inflate the layout and pass its
 * root there. bind checks each child in declaration order, then either returns a new instance
 * through the private constructor or throws a NullPointerException that names the first id not
 * found. getRoot hands back the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserHistoryBinding implements ViewBinding {
    /**
     * Set once in the constructor from bind's cast; like every public field it is final, so the
     * references stay fixed for the life of the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView FamilyName;

    @NonNull
    public final TextView connectDate;

    @NonNull
    public final ConstraintLayout constraintLayout19;

    @NonNull
    public final ConstraintLayout constraintLayout20;

    @NonNull
    public final TextView disconnect;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView8;

    /**
     * popup is looked up like any other child, so it must be present in the inflated hierarchy at
     * bind time, whatever its visibility.
     */
    @NonNull
    public final ConstraintLayout popup;

    /**
     * CircleImageView from de.hdodenhof; the lookup result is assigned to this type, so a
     * different view class under profile_image fails with ClassCastException in bind.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView shareLoc;

    @NonNull
    public final RecyclerView userHistoryRec;

    /**
     * Private: only bind calls it, and only after all eleven lookups returned non-null views.
     */
    private ActivityUserHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView FamilyName, @NonNull TextView connectDate,
            @NonNull ConstraintLayout constraintLayout19,
            @NonNull ConstraintLayout constraintLayout20, @NonNull TextView disconnect,
            @NonNull ImageView imageView4, @NonNull ImageView imageView8,
            @NonNull ConstraintLayout popup, @NonNull CircleImageView profileImage,
            @NonNull TextView shareLoc, @NonNull RecyclerView userHistoryRec) {
        this.rootView = rootView;
        this.FamilyName = FamilyName;
        this.connectDate = connectDate;
        this.constraintLayout19 = constraintLayout19;
        this.constraintLayout20 = constraintLayout20;
        this.disconnect = disconnect;
        this.imageView4 = imageView4;
        this.imageView8 = imageView8;
        this.popup = popup;
        this.profileImage = profileImage;
        this.shareLoc = shareLoc;
        this.userHistoryRec = userHistoryRec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form; the returned root is unattached and has no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below, so the value
        // handed to bind is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_user_history, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookup order follows the field order; with FamilyName present but connect_date
            // missing, id is left as R.id.connect_date and the remaining nine children are not
            // searched.
            id = R.id.FamilyName;
            TextView FamilyName = ViewBindings.findChildViewById(rootView, id);
            if (FamilyName == null) {
                break missingId;
            }

            id = R.id.connect_date;
            TextView connectDate = ViewBindings.findChildViewById(rootView, id);
            if (connectDate == null) {
                break missingId;
            }

            id = R.id.constraintLayout19;
            ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout19 == null) {
                break missingId;
            }

            id = R.id.constraintLayout20;
            ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout20 == null) {
                break missingId;
            }

            id = R.id.disconnect;
            TextView disconnect = ViewBindings.findChildViewById(rootView, id);
            if (disconnect == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.popup;
            ConstraintLayout popup = ViewBindings.findChildViewById(rootView, id);
            if (popup == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.shareLoc;
            TextView shareLoc = ViewBindings.findChildViewById(rootView, id);
            if (shareLoc == null) {
                break missingId;
            }

            id = R.id.userHistoryRec;
            RecyclerView userHistoryRec = ViewBindings.findChildViewById(rootView, id);
            if (userHistoryRec == null) {
                break missingId;
            }

            // The root is cast only after every lookup; a non-ConstraintLayout root with all
            // children present still fails here with ClassCastException.
            return new ActivityUserHistoryBinding((ConstraintLayout) rootView, FamilyName,
                    connectDate, constraintLayout19, constraintLayout20, disconnect, imageView4,
                    imageView8, popup, profileImage, shareLoc, userHistoryRec);
        }
        // Reached only through a break; id then names the child whose lookup returned null, e.g.
        // R.id.userHistoryRec gives a name ending in "id/userHistoryRec".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked NullPointerException, so callers of inflate or bind are not forced to handle
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
