/*
 * Gives typed, non-null access to the twenty views of the activity_chat layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. The views include the message field, the send
 * buttons, two RecyclerViews, two SpinKitView indicators and the header avatars. inflate builds
 * the tree and passes its root to bind. bind looks up each view by ID in a fixed order and passes
 * them all to the private constructor. The first missing view ends the search and causes a
 * NullPointerException naming its ID, so a partial binding is never returned.
 */
package com.eldevan.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevan.tracker.R;
import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the searched tree, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * root must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two SpinKitView fields; the other is progressBar. Both are looked up separately, so
   * each ID must exist.
   */
  @NonNull
  public final SpinKitView SpinKitLoading;

  @NonNull
  public final ImageView currentlocation;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final FrameLayout frameMoreAvatar;

  /**
   * imvAvatar1 and imvAvatar2 must both be CircleImageView instances. A view of another type under
   * either ID throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CircleImageView imvAvatar1;

  @NonNull
  public final CircleImageView imvAvatar2;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvSendChat;

  @NonNull
  public final ImageView imvSendImage;

  @NonNull
  public final LinearLayout lnlLoadMore;

  @NonNull
  public final LinearLayout lnlLoading;

  @NonNull
  public final LinearLayout lnlProgress;

  @NonNull
  public final ConstraintLayout lnlTop;

  @NonNull
  public final SpinKitView progressBar;

  /**
   * One of two RecyclerView fields; rclvImageUpload is the other. They are distinct views found
   * under distinct IDs.
   */
  @NonNull
  public final RecyclerView rclvChat;

  @NonNull
  public final RecyclerView rclvImageUpload;

  @NonNull
  public final RelativeLayout rltlChat;

  @NonNull
  public final ConstraintLayout rltlPostMessage;

  /**
   * Despite the field name, bind requires the view with ID toolbar to be a TextView or subclass.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvMorePeople;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call at the end of bind. Several neighbours share a type, such
   * as imvSendChat and imvSendImage or lnlLoadMore and lnlLoading, so a swap would still compile
   * but bind the wrong views.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView SpinKitLoading,
      @NonNull ImageView currentlocation, @NonNull EditText edtMessage,
      @NonNull FrameLayout frameMoreAvatar, @NonNull CircleImageView imvAvatar1,
      @NonNull CircleImageView imvAvatar2, @NonNull ImageView imvBack,
      @NonNull ImageView imvSendChat, @NonNull ImageView imvSendImage,
      @NonNull LinearLayout lnlLoadMore, @NonNull LinearLayout lnlLoading,
      @NonNull LinearLayout lnlProgress, @NonNull ConstraintLayout lnlTop,
      @NonNull SpinKitView progressBar, @NonNull RecyclerView rclvChat,
      @NonNull RecyclerView rclvImageUpload, @NonNull RelativeLayout rltlChat,
      @NonNull ConstraintLayout rltlPostMessage, @NonNull TextView toolbar,
      @NonNull TextView tvMorePeople) {
    this.rootView = rootView;
    this.SpinKitLoading = SpinKitLoading;
    this.currentlocation = currentlocation;
    this.edtMessage = edtMessage;
    this.frameMoreAvatar = frameMoreAvatar;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvBack = imvBack;
    this.imvSendChat = imvSendChat;
    this.imvSendImage = imvSendImage;
    this.lnlLoadMore = lnlLoadMore;
    this.lnlLoading = lnlLoading;
    this.lnlProgress = lnlProgress;
    this.lnlTop = lnlTop;
    this.progressBar = progressBar;
    this.rclvChat = rclvChat;
    this.rclvImageUpload = rclvImageUpload;
    this.rltlChat = rltlChat;
    this.rltlPostMessage = rltlPostMessage;
    this.toolbar = toolbar;
    this.tvMorePeople = tvMorePeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is then responsible for setting the
    // root as content or adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only for layout params.
    // When attachToParent is true, addView attaches the root, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view. For
    // example, if the first four views are found but imvAvatar1 is absent, id is R.id.imvAvatar1
    // and the fifteen lookups after it never run.
    missingId: {
      id = R.id.SpinKitLoading;
      SpinKitView SpinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (SpinKitLoading == null) {
        break missingId;
      }

      id = R.id.currentlocation;
      ImageView currentlocation = ViewBindings.findChildViewById(rootView, id);
      if (currentlocation == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.frameMoreAvatar;
      FrameLayout frameMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatar1;
      CircleImageView imvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imvAvatar2;
      CircleImageView imvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // The two send buttons are separate lookups. If imvSendChat is missing, the error names it,
      // and imvSendImage is not searched.
      id = R.id.imvSendChat;
      ImageView imvSendChat = ViewBindings.findChildViewById(rootView, id);
      if (imvSendChat == null) {
        break missingId;
      }

      id = R.id.imvSendImage;
      ImageView imvSendImage = ViewBindings.findChildViewById(rootView, id);
      if (imvSendImage == null) {
        break missingId;
      }

      id = R.id.lnlLoadMore;
      LinearLayout lnlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadMore == null) {
        break missingId;
      }

      id = R.id.lnlLoading;
      LinearLayout lnlLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoading == null) {
        break missingId;
      }

      id = R.id.lnlProgress;
      LinearLayout lnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlProgress == null) {
        break missingId;
      }

      id = R.id.lnlTop;
      ConstraintLayout lnlTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlTop == null) {
        break missingId;
      }

      // Second SpinKitView lookup. A missing progressBar is reported even when SpinKitLoading was
      // found earlier.
      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rclvChat;
      RecyclerView rclvChat = ViewBindings.findChildViewById(rootView, id);
      if (rclvChat == null) {
        break missingId;
      }

      id = R.id.rclvImageUpload;
      RecyclerView rclvImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (rclvImageUpload == null) {
        break missingId;
      }

      id = R.id.rltlChat;
      RelativeLayout rltlChat = ViewBindings.findChildViewById(rootView, id);
      if (rltlChat == null) {
        break missingId;
      }

      id = R.id.rltlPostMessage;
      ConstraintLayout rltlPostMessage = ViewBindings.findChildViewById(rootView, id);
      if (rltlPostMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the twenty checks. Getting past it means every field can be filled.
      id = R.id.tvMorePeople;
      TextView tvMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePeople == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, SpinKitLoading, currentlocation,
          edtMessage, frameMoreAvatar, imvAvatar1, imvAvatar2, imvBack, imvSendChat, imvSendImage,
          lnlLoadMore, lnlLoading, lnlProgress, lnlTop, progressBar, rclvChat, rclvImageUpload,
          rltlChat, rltlPostMessage, toolbar, tvMorePeople);
    }
    // Builds the exception text from the resource name of whichever ID was last stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
