/*
 * Drives a RecyclerView of group members in which row 0 is an add button and each later row shows
 * one account from the supplied list. getItemViewType and getItemCount add that extra leading row,
 * so onBindViewHolder maps adapter position p to list index p-1. Each member bind loads an avatar
 * with Glide and reads the signed-in Firebase user and the current family id. It then attaches a
 * Realtime Database listener to that user's familyList entry, which adjusts the role label and
 * delete icon. Delete taps go to the actionClick callback set through setOnClickListener.
 */
package com.eldevan.tracker.activities.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only position 0 gets VIEW_TYPE_BUTTON; every other position is a member row.
     */
    private static final int VIEW_TYPE_BUTTON = 0;
    private static final int VIEW_TYPE_MEMBER = 1;

    /**
     * Kept by reference as passed in; this adapter never calls a notify method itself, so whoever
     * changes the list must notify it.
     */
    private final ArrayList<objAccount> objAccountsList;
    private final Context context;
    private actionClick listener;
    /**
     * Shared by all rows and overwritten on each member bind; uid keeps its last value when a
     * later bind finds no signed-in user.
     */
    FirebaseAuth mAuth;
    FirebaseUser currentUser;
    String uid;
    String familyId;

    /**
     * Receives the list index of the member whose delete icon was tapped.
     */
    public interface actionClick { void onClick (int id);}
    public void setOnClickListener( actionClick listener) {
        this.listener = listener;
    }
    public MemberAdapter(ArrayList<objAccount> objAccounts, Context context) {
        this.objAccountsList = objAccounts;
        this.context = context;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, so the button layout is inflated only for position
        // 0.
        if (viewType == VIEW_TYPE_BUTTON) {
            View view = inflater.inflate(R.layout.button_layout, parent, false);
            return new ButtonViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_list_member_items, parent, false);
            return new ViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_BUTTON) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens JoinGroupActivity and then finishes the host; the cast requires the
                    // adapter's context to be an Activity, otherwise the tap throws
                    // ClassCastException.
                    Intent intent = new Intent(MemberAdapter.this.context, JoinGroupActivity.class);
                    MemberAdapter.this.context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });
        }else{
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Position 0 is the add button, so members are shifted by one
            objAccount item = objAccountsList.get(position-1);
            if (item != null) {
                long network = Long.parseLong(item.getNetwork());
                // An empty local avatar path falls back to the remote avatar URL; no_avatar shows
                // while either loads.
                if (item.getLocalAvatar().matches("")) {
                    Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.no_avatar).into(viewHolder.circleImageView);
                } else {
                    Glide.with(context).load(item.getLocalAvatar()).placeholder(R.drawable.no_avatar).into(viewHolder.circleImageView);
                }
            }


            mAuth = FirebaseAuth.getInstance();
            currentUser = mAuth.getCurrentUser();

            if (currentUser != null) {
                uid = currentUser.getUid();
                Log.d("TAG", "User UID: " + uid);
            } else {
                Log.d("TAG", "No user is currently authenticated");
            }
            // Takes the fourth slash-separated segment of the stored family path, e.g. "a/b/c/d"
            // gives "d"; a path with fewer segments throws ArrayIndexOutOfBoundsException.
            familyId = CurrentFamilyID.getInstance(context).getCurrentFamilyID().split("/")[3];
            // The listener from the holder's previous bind is removed before a new one is added.
            if (viewHolder.roleListener != null) {
                viewHolder.roleRef.removeEventListener(viewHolder.roleListener);
                viewHolder.roleListener = null;
            }
            // Without a signed-in user from this or an earlier bind, no listener is attached and
            // only the position-based role setting below applies.
            if (uid != null) {
            viewHolder.roleRef = FirebaseDatabase.getInstance().getReference("familyList").child(uid).child(familyId);
            // Listens at familyList/<uid>/<familyId>; the returned listener is stored on the
            // holder so the next bind of this view can detach it.
            viewHolder.roleListener = viewHolder.roleRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // When the entry is missing nothing is changed, so the row keeps whatever
                    // visibility it already had.
                    if(snapshot.exists()){
                        viewHolder.imvDelete.setVisibility(View.VISIBLE);
                        // position is captured at bind time; 1 is the first member row, list index
                        // 0.
                        if(position ==1){
                            viewHolder.role.setText(context.getString(R.string.admin));
                            viewHolder.imvDelete.setVisibility(View.INVISIBLE);
                        }else {
                            viewHolder.role.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            }
            // Applied at once, before any database callback: the first member is labelled admin
            // and every other row hides the label.
            if(position == 1){
                viewHolder.role.setText(context.getString(R.string.admin));
                viewHolder.role.setVisibility(View.VISIBLE);
            }else {
                viewHolder.role.setVisibility(View.INVISIBLE);
            }
            viewHolder.imvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!= null){
                        // Reports the member's list index (the adapter position minus the add button).
                        listener.onClick(position - 1);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the add button: three accounts give four rows, positions 1 to 3
        // mapping to list indexes 0 to 2.
        return objAccountsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_BUTTON : VIEW_TYPE_MEMBER;
    }

    /**
     * Each holder carries its own database reference and listener so they follow the view through
     * recycling.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        AvatarShapeImageView circleImageView;
        ImageView imvDelete;
        TextView role;
        DatabaseReference roleRef;
        ValueEventListener roleListener;

        public ViewHolder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.img_avatar_member);
            role =itemView.findViewById(R.id.role);
            imvDelete =itemView.findViewById(R.id.imvDelete);
        }
    }

    private static class ButtonViewHolder extends RecyclerView.ViewHolder {
        ImageView addButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.imageView22);
        }
    }


}
