/*
 * Shows one row per uid in memberList, reading the matching account from the local SQLite store
 * each time a row binds, so names and avatars reflect what was last saved there. setMemberList
 * swaps the whole list and redraws every row. The tap listener is optional and can be set at any
 * time, since it is read only when a tap happens.
 */
package com.eldevan.tracker.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.databinding.ItemMemberBinding;
import com.eldevan.tracker.models.objApplication.objAccount;

import java.util.ArrayList;

/**
 * Members to pick for a chat, given by uid: each row shows the member's avatar and name from the
 * accounts stored on this device, and a tap reports the row's position.
 */
public class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberAdapter.ViewHolder> {
    private ArrayList<String> memberList;
    private final Context context;
    /**
     * Null until setOnClickListener is called; taps before that do nothing.
     */
    private onAction listener;

    public interface onAction {
        void actionClick(int position);
    }

    public void setOnClickListener(onAction listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public ChatMemberAdapter(ArrayList<String> memberList, Context context) {
        this.memberList = memberList;
        this.context = context;
    }

    public void setMemberList(ArrayList<String> memberList) {
        this.memberList = memberList;
        // No diff of the old and new lists is made, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMemberBinding binding;

        private ViewHolder(ItemMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        objAccount account = objAccount.getAccountFromSQLite(context, memberList.get(position));
        String avt = null;
        // A uid with no stored account leaves the name empty and avt null, so Glide shows the
        // no_avatar error image.
        if (account != null) {
            // The local_avatar column defaults to an empty string, meaning no local copy, so the
            // remote avatar is used instead.
            avt = account.getLocalAvatar().isEmpty() ? account.getAvatar() : account.getLocalAvatar();
        }
        holder.binding.tvUsername.setText(account != null ? account.getName() : "");
        Glide.with(context)
                .load(avt)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .into(holder.binding.imvAvatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.actionClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from either the constructor or setMemberList, shows no rows.
        if (memberList == null) return 0;
        return memberList.size();
    }
}
