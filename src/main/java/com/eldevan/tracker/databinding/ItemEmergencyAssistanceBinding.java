/*
 * Binds the views of the item_emergency_assistance layout, seven children plus its
 * ConstraintLayout root, into one object with public final fields. inflate builds the layout and
 * hands its root to bind; bind can also take a root that already exists. bind first casts the
 * root, then finds each child by id in a fixed order, and builds the binding only when all were
 * found. The first view missing in that order ends the call with an exception that names its id.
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
import com.eldevan.tracker.views.AvatarShapeImageView;

public final class ItemEmergencyAssistanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself: bind assigns it by casting rootView, so it and getRoot are one object.
     */
    @NonNull
    public final ConstraintLayout cvMain;

    @NonNull
    public final AvatarShapeImageView imvAvatar;

    @NonNull
    public final ImageView imvHelp;

    /**
     * Found by id like the other views; bind fails if the layout lacks this id.
     */
    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvNeedsHelp;

    @NonNull
    public final TextView tvSeeDetail;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; it is reached only from bind after every view has passed its null check, and it
     * stores them without checks.
     */
    private ItemEmergencyAssistanceBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout cvMain,
                                           @NonNull AvatarShapeImageView imvAvatar,
                                           @NonNull ImageView imvHelp,
                                           @NonNull LinearLayout linearLayout14, @NonNull TextView name,
                                           @NonNull TextView tvNeedsHelp, @NonNull TextView tvSeeDetail,
                                           @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.imvAvatar = imvAvatar;
        this.imvHelp = imvHelp;
        this.linearLayout14 = linearLayout14;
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
     * Passes no parent, so nothing is attached and the inflater has no parent from which to build
     * the root's layout params.
     */
    @NonNull
    public static ItemEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root that bind searches; with
        // true it would return parent.
        View root = inflater.inflate(R.layout.item_emergency_assistance, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmergencyAssistanceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id first, so a break out of the block leaves id naming the
        // missing view; the order below decides which one is reported when several are absent.
        missingId:
        {
            // Comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once, even if views are also missing.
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

            id = R.id.linearLayout14;
            LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout14 == null) {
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

            // rootView goes in both as the root and, through cvMain, as a named field.
            return new ItemEmergencyAssistanceBinding((ConstraintLayout) rootView, cvMain, imvAvatar,
                    imvHelp, linearLayout14, name, tvNeedsHelp, tvSeeDetail, tvTime);
        }
        // Names the failing id by its full resource name; the exception type is
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
