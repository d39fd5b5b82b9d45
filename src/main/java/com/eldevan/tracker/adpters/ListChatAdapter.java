/*
 * Binds a list of chats to rows. For each row, the current Firebase uid is removed from the
 * members to get the other members, and these decide both the row's name and its avatar layout.
 * The last message is then read asynchronously from messageList/<chat id>. The row's tag holds the
 * chat id while that read is pending. Click and long-click listeners are set through setters, may
 * be absent, and receive row positions.
 */
package com.eldevan.tracker.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.databinding.ItemListChatBinding;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Message;
import com.eldevan.tracker.util.timeUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

import static com.eldevan.tracker.Interface.firebaseUtils.readOnce;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * One row per chat: its name (for a private chat the other member's name, from the accounts
 * stored on this device), the avatars of the other members, and the last message with its time
 * and an unseen mark.
 */
public class ListChatAdapter extends RecyclerView.Adapter<ListChatAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in and gets back from getChatsDetail, so changes the
     * caller makes show after a notify.
     */
    private ArrayList<objChat> chatsDetail;
    private final Context context;
    private onAction listener;
    private onLongClick longClickListener;

    public interface onAction {
        void actionClick(int position);
    }

    public interface onLongClick {
        void locngClick(int position);
    }

    public void setOnClickListener(onAction listener) {
        this.listener = listener;
    }

    public void setLongClickListener(onLongClick listener) {
        this.longClickListener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public ListChatAdapter(ArrayList<objChat> chatsDetail, Context context) {
        this.chatsDetail = chatsDetail;
        this.context = context;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<objChat> getChatsDetail() {
        return chatsDetail;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setChatsDetail(ArrayList<objChat> chatsDetail) {
        this.chatsDetail = chatsDetail;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemListChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemListChatBinding binding;

        private ViewHolder(ItemListChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemListChatBinding b = holder.binding;
        objChat chat = chatsDetail.get(position);
        fb_Chat detail = chat.getFireBaseChat();
        String myUid = FirebaseAuth.getInstance().getUid();
        // Stays empty when membersList is null, and the row then shows chatName with the single
        // large avatar.
        List<String> others = new ArrayList<>();
        if (detail.getMembersList() != null) {
            for (String member : detail.getMembersList()) {
                if (!member.equals(myUid)) {
                    others.add(member);
                }
            }
        }

        String name = detail.getChatName();
        // A private chat takes the other member's stored name only when there is exactly one other
        // member and that account exists; otherwise chatName is kept.
        if ("private".equals(detail.getType()) && others.size() == 1) {
            objAccount other = objAccount.getAccountFromSQLite(context, others.get(0));
            if (other != null) {
                name = other.getName();
            }
        }
        b.tvNameChat.setText(name);

        // One other member shows the single large avatar; more show up to three small ones and
        // "+N" for the rest.
        if (others.size() <= 1) {
            // Visibility is set in both branches because recycled rows may still carry the other
            // layout.
            b.frameMoreAvatar.setVisibility(View.GONE);
            b.imvAvatar.setVisibility(View.VISIBLE);
            loadAvatar(others.isEmpty() ? null : others.get(0), b.imvAvatar);
        } else {
            b.frameMoreAvatar.setVisibility(View.VISIBLE);
            b.imvAvatar.setVisibility(View.GONE);
            // With 5 others, three small avatars show and tvMorePeople reads "+2". With 2 others,
            // the third view is hidden and there is no "+N".
            ImageView[] small = {b.imvAvatar1, b.imvAvatar2, b.imvAvatar3};
            for (int i = 0; i < small.length; i++) {
                if (i < others.size()) {
                    small[i].setVisibility(View.VISIBLE);
                    loadAvatar(others.get(i), small[i]);
                } else {
                    small[i].setVisibility(View.GONE);
                }
            }
            if (others.size() > small.length) {
                b.tvMorePeople.setVisibility(View.VISIBLE);
                b.tvMorePeople.setText("+" + (others.size() - small.length));
            } else {
                b.tvMorePeople.setVisibility(View.GONE);
            }
        }

        // The last message is read for the row; the tag keeps a late answer out of a row that
        // has been reused for another chat meanwhile.
        b.tvLaterMessage.setText("");
        // Cleared before the read, so a recycled row does not show the previous chat's message
        // while it waits; a failed read leaves these fields empty.
        b.tvTime.setText("");
        b.imvNotSeen.setVisibility(View.GONE);
        b.getRoot().setTag(chat.getId());
        // limitToLast(1) returns at most one child, and a child that cannot be mapped to
        // fb_Message is skipped.
        readOnce(ref("messageList").child(chat.getId()).limitToLast(1)).addOnCompleteListener(task -> {
            if (!task.isSuccessful() || !chat.getId().equals(b.getRoot().getTag())) {
                return;
            }
            for (DataSnapshot child : task.getResult().getChildren()) {
                fb_Message last = child.getValue(fb_Message.class);
                if (last == null) {
                    continue;
                }
                b.tvLaterMessage.setText(last.getContent());
                b.tvTime.setText(timeUtils.getTimeAgo(last.getTimeCreate()));
                // The unseen mark shows when there is no seen list or the list lacks the current
                // uid.
                boolean seen = last.getSeenList() != null && last.getSeenList().contains(myUid);
                b.imvNotSeen.setVisibility(seen ? View.GONE : View.VISIBLE);
            }
        });

        // The position is captured at bind time, so both listeners report the index this row was
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.actionClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.locngClick(position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * A non-empty local avatar wins over the account's remote avatar; unknown members get the
     * default picture.
     */
    private void loadAvatar(String uid, ImageView imageView) {
        objAccount account = objAccount.getAccountFromSQLite(context, uid);
        String avt = null;
        if (account != null) {
            avt = account.getLocalAvatar().isEmpty() ? account.getAvatar() : account.getLocalAvatar();
        }
        // The colorLine placeholder shows while the image loads, and no_avatar replaces a load
        // that fails.
        Glide.with(context)
                .load(avt)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached with it.
        if (chatsDetail == null) return 0;
        return chatsDetail.size();
    }
}
