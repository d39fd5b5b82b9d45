/*
 * Wraps the views of the item_chat_message_right layout in one object with a public final field
 * for each required view, including a MapView and the root itself. inflate builds the layout and
 * passes the root to bind; bind can also be called on a root that already exists. bind finds
 * thirteen child views by id, takes rltlMain straight from the root, and builds the binding only
 * when every lookup succeeded. A missing view ends in an exception naming its id.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.eldevan.tracker.R;
import com.eldevan.tracker.customViews.NonScrollGridView;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.android.gms.maps.MapView;

public final class ItemChatMessageRightBinding implements ViewBinding {
    /**
     * Same object as rltlMain; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NonScrollGridView gvMultiPicture;

    @NonNull
    public final AvatarShapeImageView imvAvatarright;

    @NonNull
    public final ImageView imvResultPicture;

    @NonNull
    public final LinearLayout lnlMessage;

    @NonNull
    public final LinearLayout lnlMultiPicture;

    @NonNull
    public final LinearLayout lnlName;

    @NonNull
    public final LinearLayout lnlPicture;

    /**
     * Holds a MapView, not a fragment, despite the field name; it is found by id like the other
     * views.
     */
    @NonNull
    public final MapView mapFragment;

    @NonNull
    public final RecyclerView rclvMembersSeen;

    /**
     * Not looked up: bind sets it to the root view, so it and getRoot refer to one object.
     */
    @NonNull
    public final RelativeLayout rltlMain;

    @NonNull
    public final RelativeLayout rltlTimeGroup;

    @NonNull
    public final LoaderTextView tvMessage;

    @NonNull
    public final LoaderTextView tvTime;

    @NonNull
    public final TextView tvTimeGroup;

    /**
     * Private, so bind is the only way in, and every argument has already passed its null check
     * there.
     */
    private ItemChatMessageRightBinding(@NonNull RelativeLayout rootView,
                                        @NonNull NonScrollGridView gvMultiPicture,
                                        @NonNull AvatarShapeImageView imvAvatarright,
                                        @NonNull ImageView imvResultPicture,
                                        @NonNull LinearLayout lnlMessage,
                                        @NonNull LinearLayout lnlMultiPicture,
                                        @NonNull LinearLayout lnlName, @NonNull LinearLayout lnlPicture,
                                        @NonNull MapView mapFragment,
                                        @NonNull RecyclerView rclvMembersSeen,
                                        @NonNull RelativeLayout rltlMain,
                                        @NonNull RelativeLayout rltlTimeGroup,
                                        @NonNull LoaderTextView tvMessage,
                                        @NonNull LoaderTextView tvTime, @NonNull TextView tvTimeGroup) {
        this.rootView = rootView;
        this.gvMultiPicture = gvMultiPicture;
        this.imvAvatarright = imvAvatarright;
        this.imvResultPicture = imvResultPicture;
        this.lnlMessage = lnlMessage;
        this.lnlMultiPicture = lnlMultiPicture;
        this.lnlName = lnlName;
        this.lnlPicture = lnlPicture;
        this.mapFragment = mapFragment;
        this.rclvMembersSeen = rclvMembersSeen;
        this.rltlMain = rltlMain;
        this.rltlTimeGroup = rltlTimeGroup;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTimeGroup = tvTimeGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing from which to build layout params for the root, and
     * nothing is attached.
     */
    @NonNull
    public static ItemChatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the item root that bind needs. Had
        // it been true, inflate would return parent.
        View root = inflater.inflate(R.layout.item_chat_message_right, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root that holds every required id; each call builds a new binding.
     */
    @NonNull
    public static ItemChatMessageRightBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so breaking out leaves it naming the first view that was
        // not found, in the order listed.
        missingId:
        {
            id = R.id.gvMultiPicture;
            NonScrollGridView gvMultiPicture = ViewBindings.findChildViewById(rootView, id);
            if (gvMultiPicture == null) {
                break missingId;
            }

            id = R.id.imvAvatarright;
            AvatarShapeImageView imvAvatarright = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatarright == null) {
                break missingId;
            }

            id = R.id.imvResultPicture;
            ImageView imvResultPicture = ViewBindings.findChildViewById(rootView, id);
            if (imvResultPicture == null) {
                break missingId;
            }

            id = R.id.lnlMessage;
            LinearLayout lnlMessage = ViewBindings.findChildViewById(rootView, id);
            if (lnlMessage == null) {
                break missingId;
            }

            id = R.id.lnlMultiPicture;
            LinearLayout lnlMultiPicture = ViewBindings.findChildViewById(rootView, id);
            if (lnlMultiPicture == null) {
                break missingId;
            }

            id = R.id.lnlName;
            LinearLayout lnlName = ViewBindings.findChildViewById(rootView, id);
            if (lnlName == null) {
                break missingId;
            }

            id = R.id.lnlPicture;
            LinearLayout lnlPicture = ViewBindings.findChildViewById(rootView, id);
            if (lnlPicture == null) {
                break missingId;
            }

            // Must resolve to a MapView, the declared type of the local it is assigned to.
            id = R.id.mapFragment;
            MapView mapFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.rclvMembersSeen;
            RecyclerView rclvMembersSeen = ViewBindings.findChildViewById(rootView, id);
            if (rclvMembersSeen == null) {
                break missingId;
            }

            // The cast sits part way through the lookups. A root that is not a RelativeLayout
            // throws ClassCastException here, after the nine earlier views were found. If one of
            // those nine is missing, that view is reported instead.
            RelativeLayout rltlMain = (RelativeLayout) rootView;

            id = R.id.rltlTimeGroup;
            RelativeLayout rltlTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (rltlTimeGroup == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            LoaderTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTime;
            LoaderTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeGroup;
            TextView tvTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeGroup == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rltlMain, the local cast
            // above.
            return new ItemChatMessageRightBinding((RelativeLayout) rootView, gvMultiPicture,
                    imvAvatarright, imvResultPicture, lnlMessage, lnlMultiPicture, lnlName, lnlPicture,
                    mapFragment, rclvMembersSeen, rltlMain, rltlTimeGroup, tvMessage, tvTime, tvTimeGroup);
        }
        // getResourceName turns the failing id into its full name so the message reads as a
        // resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
