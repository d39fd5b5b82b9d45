/*
 * Shows each family group as a row in a RecyclerView, with its member count, up to two avatars, a
 * tick on the current family and an edit button. The adapter holds the list passed to the
 * constructor or to updateData. onBindViewHolder reads each family's member IDs, loads those
 * accounts from SQLite and passes their avatar paths to Glide. Taps and long presses go to the two
 * optional listeners set by the hosting screen, while the edit button starts EditGroupsActivity
 * itself.
 */
package com.eldevan.tracker.adpters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.groups.EditGroupsActivity;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objFamily;

import java.util.ArrayList;

public class SelectFamilyAdapter extends RecyclerView.Adapter<SelectFamilyAdapter.ViewHolder> {
    private ArrayList<objFamily> familyList;
    /**
     * Receives plain taps on a row; it may stay null, in which case taps do nothing.
     */
    private actionClick listener;
    /**
     * Receives long presses with the family and its position; the row at position 0 never reaches
     * it.
     */
    private actionClick2 listener2;
    private final Context context;

    public interface actionClick {
        void onClick(int position);
    }

    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }

    public interface actionClick2 {
        void onClick2(objFamily model, int position);
    }

    public void setOnLong(actionClick2 listener) {
        this.listener2 = listener;
    }

    /**
     * The list may be null here; getItemCount then reports 0 until updateData supplies data.
     */
    public SelectFamilyAdapter(ArrayList<objFamily> familyList, Context context) {
        this.familyList = familyList;
        this.context = context;

    }

    /**
     * Swaps the list reference rather than copying items, then redraws every row because no finer
     * change notification is sent.
     */
    public void updateData(ArrayList<objFamily> familyList) {
        this.familyList = familyList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_fam, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Caches the row's views once per inflated layout so binding does no lookups; frameMoreAvatar
     * holds the two small avatars and the counter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvAvatar;
        private TextView membernumber;
        private ImageView imvAvatar1;
        private ImageView imvAvatar2;
        private ImageView imvAvatar3;
        private ImageView selectedTick;
        private TextView tvMorePeople;
        private TextView tvFamilyName;
        private ConstraintLayout lnlMain, frameMoreAvatar;
        private View viewLineHorizontal;
        private TextView edit;

        private ViewHolder(View v) {
            super(v);
            imvAvatar = (ImageView) v.findViewById(R.id.imvAvatar);
            membernumber = (TextView) v.findViewById(R.id.membernumber);
            imvAvatar1 = (ImageView) v.findViewById(R.id.imvAvatar1);
            imvAvatar2 = (ImageView) v.findViewById(R.id.imvAvatar2);
            imvAvatar3 = (ImageView) v.findViewById(R.id.imvAvatar3);
            selectedTick = (ImageView) v.findViewById(R.id.selectedTick);
            tvMorePeople = (TextView) v.findViewById(R.id.tvMorePeople);
            tvFamilyName = (TextView) v.findViewById(R.id.tvFamilyName);
            lnlMain = (ConstraintLayout) v.findViewById(R.id.lnlMain);
            frameMoreAvatar = (ConstraintLayout) v.findViewById(R.id.constraintLayout29);
            viewLineHorizontal = v.findViewById(R.id.viewLineHorizontal);
            edit = v.findViewById(R.id.edit);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final objFamily model = familyList.get(position);
        // The member count decides the layout: one member uses the single large avatar, two show
        // two small avatars, and three or more also show a counter.
        int numberofMembers = model.getMembersList().size();
        // For example, three members give the text "3 Members".
        holder.membernumber.setText(numberofMembers + " Members");
        if (numberofMembers == 1) {
            holder.frameMoreAvatar.setVisibility(View.GONE);
            holder.imvAvatar.setVisibility(View.VISIBLE);
            objAccount account = objAccount.getAccountFromSQLite(context, model.getMembersList().get(0));
            String avt;
            // A stored local avatar wins; the account's remote avatar is loaded only when the
            // local one is the empty string.
            if (account.getLocalAvatar().matches("")) avt = account.getAvatar();
            else avt = account.getLocalAvatar();
            // Glide shows a colour while loading and a default picture if the load fails.
            Glide.with(context)
                    .load(avt)
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .into(holder.imvAvatar);

        } else if (numberofMembers == 2) {
            holder.frameMoreAvatar.setVisibility(View.VISIBLE);
            holder.imvAvatar.setVisibility(View.GONE);
            objAccount account = objAccount.getAccountFromSQLite(context, model.getMembersList().get(0));
            String avt;
            if (account.getLocalAvatar().matches("")) avt = account.getAvatar();
            else avt = account.getLocalAvatar();
            Glide.with(context)
                    .load(avt)
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .into(holder.imvAvatar1);
            objAccount account1 = objAccount.getAccountFromSQLite(context, model.getMembersList().get(1));
            String avt1;
            if (account1.getLocalAvatar().matches("")) avt1 = account1.getAvatar();
            else avt1 = account1.getLocalAvatar();
            Glide.with(context)
                    .load(avt1)
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .into(holder.imvAvatar2);
            // Hidden here because a recycled holder may still show a counter from a larger family.
            holder.tvMorePeople.setVisibility(View.GONE);
        } else if (numberofMembers > 2) {
            holder.frameMoreAvatar.setVisibility(View.VISIBLE);
            holder.imvAvatar.setVisibility(View.GONE);
            objAccount account = objAccount.getAccountFromSQLite(context, model.getMembersList().get(0));
            String avt;
            if (account.getLocalAvatar().matches("")) avt = account.getAvatar();
            else avt = account.getLocalAvatar();
            // Unlike the two-member case, these avatars are cropped to circles and appear without
            // a fade-in.
            Glide.with(context)
                    .load(avt)
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.imvAvatar1);

            objAccount account1 = objAccount.getAccountFromSQLite(context, model.getMembersList().get(1));
            String avt1;
            if (account1.getLocalAvatar().matches("")) avt1 = account1.getAvatar();
            else avt1 = account1.getLocalAvatar();
            Glide.with(context)
                    .load(avt1)
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.imvAvatar2);
            // The counter covers the members beyond the two that are drawn; five members give
            // "+3".
            holder.tvMorePeople.setText("+" + (numberofMembers - 2));
            holder.tvMorePeople.setVisibility(View.VISIBLE);
        }
        holder.tvFamilyName.setText(model.getCommonName());
        // The listener receives the position captured at bind time.
        holder.lnlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.lnlMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The first row is the default family and is never passed on for deletion; the
                // toast explains why.
                if (position == 0) {
                    Toast.makeText(context, "Opps!! you cannot delete Default Family", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener2 != null)
                        listener2.onClick2(model, position);
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
        // Reset on every bind because holders are reused; the selected row then drops the divider
        // entirely with GONE instead of keeping its space.
        holder.viewLineHorizontal.setVisibility(View.INVISIBLE);
        // The selected family is the one whose id matches the ID held by CurrentFamilyID.
        if (model.getId().matches(CurrentFamilyID.getInstance(context).getCurrentFamilyID())) {
            holder.selectedTick.setVisibility(View.VISIBLE);
            holder.viewLineHorizontal.setVisibility(View.GONE);
        } else {
            holder.selectedTick.setVisibility(View.GONE);
        }
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The family's common name is the only value passed to the edit screen, under the
                // key "familyname".
                context.startActivity(new Intent(context, EditGroupsActivity.class).putExtra("familyname", model.getCommonName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor allows, shows as an empty list rather than failing.
        if (familyList == null) return 0;
        return familyList.size();
    }
}
