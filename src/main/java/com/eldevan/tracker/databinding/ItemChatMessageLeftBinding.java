/*
 * Wraps the views of the item_chat_message_left layout in one object whose public final fields
 * point at its required child views, so callers reach them without repeated lookups. A binding
 * comes either from inflate, which builds the layout and then hands its root to bind, or from bind
 * called directly on a root that is already inflated. bind finds sixteen child views by id and
 * passes them, with the root, to the private constructor. No field changes after that. If any
 * lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemChatMessageLeftBinding implements ViewBinding {
    /**
     * The outer LinearLayout that bind received; getRoot returns it, and it is the view to add to
     * a parent or return as a row.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameMain;

    @NonNull
    public final NonScrollGridView gvMultiPicture;

    @NonNull
    public final AvatarShapeImageView imvAvatar;

    @NonNull
    public final ImageView imvResultPicture;

    @NonNull
    public final LinearLayout lnlMain;

    @NonNull
    public final LinearLayout lnlMessage;

    @NonNull
    public final LinearLayout lnlMultiPicture;

    @NonNull
    public final LinearLayout lnlName;

    @NonNull
    public final LinearLayout lnlPicture;

    @NonNull
    public final RecyclerView rclvMembersSeen;

    @NonNull
    public final RelativeLayout rltlTimeGroup;

    @NonNull
    public final LoaderTextView tvMessage;

    @NonNull
    public final LoaderTextView tvTime;

    @NonNull
    public final TextView tvTimeGroup;

    @NonNull
    public final LoaderTextView tvUsername;

    /**
     * Found under R.id.view_map, so searching the layout for viewMap by field name will not find
     * its id.
     */
    @NonNull
    public final ImageView viewMap;

    /**
     * Private, so instances come only from bind, which has already rejected any null view; the
     * constructor stores each reference as given, with no checks of its own.
     */
    private ItemChatMessageLeftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameMain,
                                       @NonNull NonScrollGridView gvMultiPicture,
                                       @NonNull AvatarShapeImageView imvAvatar,
                                       @NonNull ImageView imvResultPicture, @NonNull LinearLayout lnlMain,
                                       @NonNull LinearLayout lnlMessage,
                                       @NonNull LinearLayout lnlMultiPicture,
                                       @NonNull LinearLayout lnlName, @NonNull LinearLayout lnlPicture,
                                       @NonNull RecyclerView rclvMembersSeen,
                                       @NonNull RelativeLayout rltlTimeGroup,
                                       @NonNull LoaderTextView tvMessage, @NonNull LoaderTextView tvTime,
                                       @NonNull TextView tvTimeGroup, @NonNull LoaderTextView tvUsername,
                                       @NonNull ImageView viewMap) {
        this.rootView = rootView;
        this.frameMain = frameMain;
        this.gvMultiPicture = gvMultiPicture;
        this.imvAvatar = imvAvatar;
        this.imvResultPicture = imvResultPicture;
        this.lnlMain = lnlMain;
        this.lnlMessage = lnlMessage;
        this.lnlMultiPicture = lnlMultiPicture;
        this.lnlName = lnlName;
        this.lnlPicture = lnlPicture;
        this.rclvMembersSeen = rclvMembersSeen;
        this.rltlTimeGroup = rltlTimeGroup;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTimeGroup = tvTimeGroup;
        this.tvUsername = tvUsername;
        this.viewMap = viewMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the inflater has no parent from which to build layout
     * params for the root.
     */
    @NonNull
    public static ItemChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return parent instead of the
        // item root, and bind would search the wrong view. The parent is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.item_chat_message_left, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; the view is added only after inflation has finished.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks a required id makes this throw; by then the root may already sit in
        // parent.
        return bind(root);
    }

    /**
     * Needs a root that is a LinearLayout containing every required id; returns a new binding on
     * each call and keeps no cache.
     */
    @NonNull
    public static ItemChatMessageLeftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break out of this labelled block leaves
        // id holding the id that was not found. Views are checked in the order listed, so the
        // first missing one is reported: if tvTime and viewMap are both absent, the message names
        // tvTime.
        missingId:
        {
            id = R.id.frameMain;
            // Returns null when no view with this id is found under rootView, which sends control
            // to the throw below.
            FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
            if (frameMain == null) {
                break missingId;
            }

            id = R.id.gvMultiPicture;
            NonScrollGridView gvMultiPicture = ViewBindings.findChildViewById(rootView, id);
            if (gvMultiPicture == null) {
                break missingId;
            }

            id = R.id.imvAvatar;
            AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatar == null) {
                break missingId;
            }

            id = R.id.imvResultPicture;
            ImageView imvResultPicture = ViewBindings.findChildViewById(rootView, id);
            if (imvResultPicture == null) {
                break missingId;
            }

            id = R.id.lnlMain;
            LinearLayout lnlMain = ViewBindings.findChildViewById(rootView, id);
            if (lnlMain == null) {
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

            id = R.id.rclvMembersSeen;
            RecyclerView rclvMembersSeen = ViewBindings.findChildViewById(rootView, id);
            if (rclvMembersSeen == null) {
                break missingId;
            }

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

            id = R.id.tvUsername;
            LoaderTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.view_map;
            ImageView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // Runs only after all sixteen views were found. The cast then throws
            // ClassCastException if the root is not a LinearLayout, so a missing view is reported
            // ahead of a wrong root type.
            return new ItemChatMessageLeftBinding((LinearLayout) rootView, frameMain, gvMultiPicture,
                    imvAvatar, imvResultPicture, lnlMain, lnlMessage, lnlMultiPicture, lnlName, lnlPicture,
                    rclvMembersSeen, rltlTimeGroup, tvMessage, tvTime, tvTimeGroup, tvUsername, viewMap);
        }
        // Turns the numeric id into its full resource name for the message, so the error shows a
        // readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The type is NullPointerException even though nothing was dereferenced; code that catches
        // failures from bind or inflate must expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
