package com.eldevan.tracker.activities.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.databinding.ItemChatMessageLeftBinding;
import com.eldevan.tracker.databinding.ItemChatMessageRightBinding;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Message;
import com.eldevan.tracker.util.patternFormatDateTime;
import com.eldevan.tracker.util.timeUtils;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Messages of one chat, oldest first: the signed-in user's own on the right, the others' on the
 * left with the sender's avatar and, in chats of more than two members, the sender's name (both
 * from the accounts stored on this device). A date row opens each day.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RIGHT = 0;
    private static final int TYPE_LEFT = 1;

    private final List<fb_Message> messageList;
    private final Context context;
    private List<String> memberList;
    private onAction listener;

    /**
     * Image taps: the single image of a message (with its URL), or a message holding several.
     */
    public interface onAction {
        void actionClickImage(String url, int position);

        void actionClickImage(int position);
    }

    public void setOnClickListener(onAction listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference; the add methods below change that list.
     */
    public ChatAdapter(List<fb_Message> messageList, Context context, List<String> memberList) {
        this.messageList = messageList;
        this.context = context;
        this.memberList = memberList;
    }

    /**
     * Inserts an older message; the message after it is redrawn, since its date row depends on
     * the one before.
     */
    public void addItemToPosition(fb_Message message, int position) {
        messageList.add(position, message);
        notifyItemInserted(position);
        if (position + 1 < messageList.size()) {
            notifyItemChanged(position + 1);
        }
    }

    /**
     * Appends a new message at the end.
     */
    public void addItemChat(fb_Message message) {
        messageList.add(message);
        notifyItemInserted(messageList.size() - 1);
    }

    /**
     * The chat's members decide whether senders' names are shown, so every row is redrawn.
     */
    public void setMemberList(List<String> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        String uid = FirebaseAuth.getInstance().getUid();
        return uid != null && uid.equals(messageList.get(position).getIdSender()) ? TYPE_RIGHT : TYPE_LEFT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_RIGHT) {
            return new RightHolder(ItemChatMessageRightBinding.inflate(inflater, parent, false));
        }
        return new LeftHolder(ItemChatMessageLeftBinding.inflate(inflater, parent, false));
    }

    static class RightHolder extends RecyclerView.ViewHolder {
        private final ItemChatMessageRightBinding binding;

        private RightHolder(ItemChatMessageRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LeftHolder extends RecyclerView.ViewHolder {
        private final ItemChatMessageLeftBinding binding;

        private LeftHolder(ItemChatMessageLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fb_Message message = messageList.get(position);
        objAccount sender = objAccount.getAccountFromSQLite(context, message.getIdSender());
        if (holder instanceof RightHolder) {
            ItemChatMessageRightBinding b = ((RightHolder) holder).binding;
            bindCommon(message, position, b.tvMessage, b.tvTime, b.rltlTimeGroup, b.tvTimeGroup,
                    b.lnlPicture, b.imvResultPicture);
            loadAvatar(sender, b.imvAvatarright);
            // Shared places are sent as text, so the map and the seen list stay hidden.
            b.mapFragment.setVisibility(View.GONE);
            b.lnlMultiPicture.setVisibility(View.GONE);
            b.rclvMembersSeen.setVisibility(View.GONE);
            b.lnlName.setVisibility(View.GONE);
        } else {
            ItemChatMessageLeftBinding b = ((LeftHolder) holder).binding;
            bindCommon(message, position, b.tvMessage, b.tvTime, b.rltlTimeGroup, b.tvTimeGroup,
                    b.lnlPicture, b.imvResultPicture);
            loadAvatar(sender, b.imvAvatar);
            // In a private chat the toolbar already names the other member.
            if (memberList != null && memberList.size() > 2) {
                b.lnlName.setVisibility(View.VISIBLE);
                b.tvUsername.setVisibility(View.VISIBLE);
                b.tvUsername.setText(sender != null ? sender.getName() : "");
            } else {
                b.lnlName.setVisibility(View.GONE);
                b.tvUsername.setVisibility(View.GONE);
            }
            b.viewMap.setVisibility(View.GONE);
            b.lnlMultiPicture.setVisibility(View.GONE);
            b.rclvMembersSeen.setVisibility(View.GONE);
        }
    }

    private void bindCommon(fb_Message message, int position, TextView tvMessage, TextView tvTime,
                            View rltlTimeGroup, TextView tvTimeGroup, View lnlPicture, ImageView imvPicture) {
        String content = message.getContent();
        tvMessage.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
        tvMessage.setText(content);
        tvTime.setText(timeUtils.convertMillisecondToStringFormat(message.getTimeCreate(), patternFormatDateTime.hh_mm_a));
        // The date row shows above the first message of each day.
        if (position == 0 || !sameDay(messageList.get(position - 1).getTimeCreate(), message.getTimeCreate())) {
            rltlTimeGroup.setVisibility(View.VISIBLE);
            tvTimeGroup.setVisibility(View.VISIBLE);
            tvTimeGroup.setText(timeUtils.convertMillisecondToStringFormat(message.getTimeCreate(), "dd MMM yyyy"));
        } else {
            rltlTimeGroup.setVisibility(View.GONE);
            tvTimeGroup.setVisibility(View.GONE);
        }
        ArrayList<String> images = message.getImageList();
        if (images == null || images.isEmpty()) {
            lnlPicture.setVisibility(View.GONE);
            imvPicture.setVisibility(View.GONE);
            imvPicture.setOnClickListener(null);
            return;
        }
        // The first image stands for the message; a tap opens it, or all of them when there are
        // several.
        lnlPicture.setVisibility(View.VISIBLE);
        imvPicture.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(images.get(0))
                .placeholder(R.color.colorLine)
                .into(imvPicture);
        imvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                int current = messageList.indexOf(message);
                if (current == -1) {
                    return;
                }
                if (images.size() == 1) {
                    listener.actionClickImage(images.get(0), current);
                } else {
                    listener.actionClickImage(current);
                }
            }
        });
    }

    /**
     * A non-empty local avatar wins over the account's remote avatar; unknown senders get the
     * default picture.
     */
    private void loadAvatar(objAccount account, ImageView imageView) {
        String avt = null;
        if (account != null) {
            avt = account.getLocalAvatar().isEmpty() ? account.getAvatar() : account.getLocalAvatar();
        }
        Glide.with(context)
                .load(avt)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .into(imageView);
    }

    private static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }
}
