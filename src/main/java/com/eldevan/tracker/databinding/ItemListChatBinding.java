/*
 * Holds typed references to the item_list_chat layout. It is a LinearLayout row with four avatar
 * image views, a frame and a counter text for more avatars, an unseen marker, and views for the
 * chat name, last message and time. inflate creates the tree and passes it to bind, which checks
 * each of the eleven required children in order. bind returns one binding holding all of them, or
 * throws naming the first absent id. The fields are final, so a binding always refers to the same
 * views.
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

public final class ItemListChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout frameMoreAvatar;

  /**
   * This field and the three that follow are separate AvatarShapeImageView fields, each resolved
   * from its own id, and all four must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AvatarShapeImageView imvAvatar;

  @NonNull
  public final AvatarShapeImageView imvAvatar1;

  @NonNull
  public final AvatarShapeImageView imvAvatar2;

  @NonNull
  public final AvatarShapeImageView imvAvatar3;

  @NonNull
  public final ImageView imvNotSeen;

  /**
   * Found by its own id, and held separately from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout lnlMain;

  @NonNull
  public final TextView tvLaterMessage;

  @NonNull
  public final TextView tvMorePeople;

  @NonNull
  public final TextView tvNameChat;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; the twelve arguments arrive from bind in field order with the root first.
   */
  private ItemListChatBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout frameMoreAvatar,
      @NonNull AvatarShapeImageView imvAvatar, @NonNull AvatarShapeImageView imvAvatar1,
      @NonNull AvatarShapeImageView imvAvatar2, @NonNull AvatarShapeImageView imvAvatar3,
      @NonNull ImageView imvNotSeen, @NonNull LinearLayout lnlMain, @NonNull TextView tvLaterMessage,
      @NonNull TextView tvMorePeople, @NonNull TextView tvNameChat, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.frameMoreAvatar = frameMoreAvatar;
    this.imvAvatar = imvAvatar;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvAvatar3 = imvAvatar3;
    this.imvNotSeen = imvNotSeen;
    this.lnlMain = lnlMain;
    this.tvLaterMessage = tvLaterMessage;
    this.tvMorePeople = tvMorePeople;
    this.tvNameChat = tvNameChat;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row's own LinearLayout is returned; parent only lends layout
    // parameters unless attachToParent asks for addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the throw, leaving id at the failing one; for example,
    // with tvMorePeople missing, eight checks pass (frameMoreAvatar through tvLaterMessage) and
    // the ninth breaks.
    missingId: {
      id = R.id.frameMoreAvatar;
      ConstraintLayout frameMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      AvatarShapeImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatar1;
      AvatarShapeImageView imvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imvAvatar2;
      AvatarShapeImageView imvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imvAvatar3;
      AvatarShapeImageView imvAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar3 == null) {
        break missingId;
      }

      id = R.id.imvNotSeen;
      ImageView imvNotSeen = ViewBindings.findChildViewById(rootView, id);
      if (imvNotSeen == null) {
        break missingId;
      }

      id = R.id.lnlMain;
      LinearLayout lnlMain = ViewBindings.findChildViewById(rootView, id);
      if (lnlMain == null) {
        break missingId;
      }

      id = R.id.tvLaterMessage;
      TextView tvLaterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterMessage == null) {
        break missingId;
      }

      id = R.id.tvMorePeople;
      TextView tvMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePeople == null) {
        break missingId;
      }

      id = R.id.tvNameChat;
      TextView tvNameChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a root of another type fails with
      // ClassCastException after all lookups succeed.
      return new ItemListChatBinding((LinearLayout) rootView, frameMoreAvatar, imvAvatar, imvAvatar1,
          imvAvatar2, imvAvatar3, imvNotSeen, lnlMain, tvLaterMessage, tvMorePeople, tvNameChat,
          tvTime);
    }
    // The resource name, not the raw integer, goes into the message, so the tvMorePeople case
    // reports that id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
