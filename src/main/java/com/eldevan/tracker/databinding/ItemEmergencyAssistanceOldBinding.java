/*
 * Binds the item_emergency_assistance_old layout into one object: its ConstraintLayout root, also
 * exposed as cvMain, and six child views found by id. inflate builds the layout and passes the
 * root to bind, or a caller can bind a root it already has. bind casts the root first and then
 * checks each child in turn. It returns a binding only if all six are present, and otherwise
 * throws naming the first one missing.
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
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemEmergencyAssistanceOldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting the root, not by lookup, so it is the same view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout cvMain;

    @NonNull
    public final AvatarShapeImageView imvAvatar;

    @NonNull
    public final ImageView imvHelp;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvNeedsHelp;

    @NonNull
    public final TextView tvSeeDetail;

    @NonNull
    public final TextView tvTime;

    /**
     * Private: only bind calls it, after each view has passed its null check.
     */
    private ItemEmergencyAssistanceOldBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout cvMain,
                                              @NonNull AvatarShapeImageView imvAvatar,
                                              @NonNull ImageView imvHelp, @NonNull TextView name,
                                              @NonNull TextView tvNeedsHelp,
                                              @NonNull TextView tvSeeDetail, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.imvAvatar = imvAvatar;
        this.imvHelp = imvHelp;
        this.name = name;
        this.tvNeedsHelp = tvNeedsHelp;
        this.tvSeeDetail = tvSeeDetail;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is attached, and with no parent the inflater has none from which to build the root's
     * layout params.
     */
    @NonNull
    public static ItemEmergencyAssistanceOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmergencyAssistanceOldBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the item root reaches bind; with true, inflate would
        // return parent.
        View root = inflater.inflate(R.layout.item_emergency_assistance_old, parent, false);
        // A null parent with attachToParent set makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmergencyAssistanceOldBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every search, so on a break it holds the id that was not found;
        // imvAvatar is checked first and tvTime last.
        missingId:
        {
            // Runs before any search, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing view can be reported.
            ConstraintLayout cvMain = (ConstraintLayout) rootView;

            id = R.id.imvAvatar;
            AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatar == null) {
                break missingId;
            }

            id = R.id.imvHelp;
            ImageView imvHelp = ViewBindings.findChildViewById(rootView, id);
            if (imvHelp == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvNeedsHelp;
            TextView tvNeedsHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedsHelp == null) {
                break missingId;
            }

            id = R.id.tvSeeDetail;
            TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeDetail == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; rootView serves as both root and
            // cvMain.
            return new ItemEmergencyAssistanceOldBinding((ConstraintLayout) rootView, cvMain, imvAvatar,
                    imvHelp, name, tvNeedsHelp, tvSeeDetail, tvTime);
        }
        // Converts the failing id to its resource name so the thrown NullPointerException names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
