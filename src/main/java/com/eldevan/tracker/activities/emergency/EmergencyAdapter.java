/*
 * Binds a list of emergency-assistance entries to rows that show the sender's avatar, name and
 * message and the time since the entry was created. Each sender is looked up by the entry's auth
 * value through the Account singleton. A row tap reaches the optional actionClick listener as a
 * position, which callers can turn back into an entry with getItemByPosition.
 */
package com.eldevan.tracker.activities.emergency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.util.timeUtils;
import com.eldevan.tracker.views.AvatarShapeImageView;

import java.util.ArrayList;
import java.util.Objects;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<objEmergencyAssistance> items;
    private final Context context;
    private actionClick listener;

    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }

    public EmergencyAdapter(ArrayList<objEmergencyAssistance> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public objEmergencyAssistance getItemByPosition(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emergency_assistance, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        objEmergencyAssistance model = items.get(position);
        // The account is looked up again on every bind, so a row shows the account data as of its
        // latest bind.
        objAccount objAccountAccount = Account.getInstance(context).getAccountByID(model.getAuth());

        // Without a matching account, avatar, name and message are reset so nothing from an
        // earlier bound entry remains; the time and the click listener are set as usual.
        if (objAccountAccount != null) {
            // The local avatar is preferred; only when it is the empty string does the remote
            // avatar load, with a color placeholder while loading and no_avatar on error.
            Glide.with(Objects.requireNonNull(context))
                    .load(objAccountAccount.getLocalAvatar().matches("") ?
                            objAccountAccount.getAvatar() : objAccountAccount.getLocalAvatar())
                    .placeholder(R.color.colorLine)
                    .error(R.drawable.no_avatar)
                    .into(holder.imvAvatar);
            holder.tvNeedsHelp.setText(model.getMessage());
            holder.name.setText(objAccountAccount.getName());

        } else {
            // Clearing cancels any pending load for this recycled view, so a late request cannot
            // overwrite the no_avatar image.
            Glide.with(Objects.requireNonNull(context)).clear(holder.imvAvatar);
            holder.imvAvatar.setImageResource(R.drawable.no_avatar);
            holder.tvNeedsHelp.setText("");
            holder.name.setText("");
        }
        holder.tvTime.setText(timeUtils.getTimeAgo(model.getTimeCreate()));
        // The listener is read at tap time, so one set after binding still receives taps; the
        // position passed is the one captured at bind time.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNeedsHelp, name, tvTime;
        private AvatarShapeImageView imvAvatar;
        private ConstraintLayout cvMain;
        private ImageView imvHelp;

        /**
         * Each row view is looked up once per holder, so later binds reuse these references.
         */
        private ViewHolder(View v) {
            super(v);
            tvNeedsHelp = v.findViewById(R.id.tvNeedsHelp);
            name = v.findViewById(R.id.name);
            tvTime = v.findViewById(R.id.tvTime);
            imvAvatar = v.findViewById(R.id.imvAvatar);
            cvMain = v.findViewById(R.id.cvMain);
            imvHelp = v.findViewById(R.id.imvHelp);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface actionClick {
        void onClick(int position);
    }
}
