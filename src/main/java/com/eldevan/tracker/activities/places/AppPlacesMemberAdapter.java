/*
 * Shows one row per account for setting place leave and arrive alerts, with the signed-in user's
 * row first. Every bind re-sorts the shared list and fills in name, battery, status, avatar and a
 * "me" marker. It also starts background address lookups through timeUtils.getAddress. Two click
 * interfaces are registered through overloads of setOnClickListener chosen by argument type.
 * addItem and setAreaList change the list and call notifyDataSetChanged, so every row is rebound.
 */
package com.eldevan.tracker.activities.places;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevan.tracker.R;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.util.timeUtils;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppPlacesMemberAdapter extends RecyclerView.Adapter<AppPlacesMemberAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setAreaList; getItemCount treats null as empty.
     */
    private ArrayList<objAccount> objAccountsList;
    private final Context context;
    private actionClick listener;
    private actionClickmore listener2;
    /**
     * Written by the second address lookup in onBindViewHolder; when several rows bind, whichever
     * lookup finishes last leaves its result here.
     */
    String adress;

    public interface actionClick {
        void onClick(int position);
    }
    public interface actionClickmore {
        void onClickmore(int position);
    }

    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }
    /**
     * Resolved by argument type: an actionClickmore sets listener2, an actionClick sets listener.
     */
    public void setOnClickListener(actionClickmore listener2) {
        this.listener2 = listener2;
    }

    /**
     * Appends and rebinds every row; because each bind re-sorts, the new item's final position
     * depends on the sort.
     */
    public void addItem(objAccount item) {
        objAccountsList.add(item);
        notifyDataSetChanged();
    }
    /**
     * Indexes the list in its current order, which is the order left by the most recent bind's
     * sort.
     */
    public objAccount getAccount(int position) {
        return objAccountsList.get(position);
    }
    public void setAreaList(ArrayList<objAccount> list) {
        this.objAccountsList = list;
        notifyDataSetChanged();
    }

    public AppPlacesMemberAdapter(ArrayList<objAccount> objAccounts, Context context) {
        objAccountsList = objAccounts;
        this.context = context;
    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_member_add_places, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Puts the signed-in user first
        Comparator<objAccount> customComparator = new Comparator<objAccount>() {
            @Override
            public int compare(objAccount item1, objAccount item2) {
                // Requires a signed-in user, since getUid() is called on getCurrentUser(); any
                // pair without the signed-in user compares equal.
                if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals(item1.getId())) {
                    return -1;
                } else if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals(item2.getId())) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        // Collections.sort is stable, so other members keep their relative order; e.g. [B, A(me),
        // C] becomes [A, B, C], and the row at position 0 then shows A.
        Collections.sort(objAccountsList, customComparator);
        objAccount item = objAccountsList.get(position);
        final objAccount account = item;
        // Replaced on every bind so a recycled row reports the account it now shows; both switches
        // only show a toast naming that account.
        holder.leaveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    Toast.makeText(context, account.getName()+" Leave Alert Sucessfully", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, account.getName()+" Leave disable Sucessfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.arriveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    Toast.makeText(context, account.getName()+" Arrive Alert Sucessfully", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, account.getName()+" Arrive disable Sucessfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (account != null) {
            String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

            // The "me" marker appears only on the signed-in user's row, which the sort has moved
            // to position 0.
            if (userId.equals(item.getId())) {
                holder.mee.setVisibility(View.VISIBLE);
            } else {
                holder.mee.setVisibility(View.GONE);
            }
           holder.txt_BatteryMarker.setText(item.getBatteryPercent());



            holder.txt_LastSinceMarker.setText(item.getStatus());

            // The tag records which account this row shows; if the lookup finishes after the
            // holder has been rebound to another account, the identity check drops the stale
            // address.
            holder.txt_userAdress.setTag(account);
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return timeUtils.getAddress(account.getLocation().getLatitude(), account.getLocation().getLongitude(), context);
                }

                @Override
                protected void onPostExecute(String address) {
                    if (holder.txt_userAdress.getTag() == account) {
                        holder.txt_userAdress.setText(address);
                    }
                }
            }.execute();

            // Must parse as a long millisecond timestamp, since it is subtracted from
            // System.currentTimeMillis(); a non-numeric value throws NumberFormatException.
            long netWorkTime = Long.parseLong(account.getNetwork());

            Log.d("times", ""+ (System.currentTimeMillis()-netWorkTime));

            if ((System.currentTimeMillis()-netWorkTime)<180000){
            }else if ((System.currentTimeMillis()-netWorkTime)>180000){
                if ((System.currentTimeMillis()-netWorkTime) < 2400000){
                }else if ((System.currentTimeMillis()-netWorkTime) == 2400000){
                }else if ((System.currentTimeMillis()-netWorkTime) > 2400000){
                }
            }

            holder.txt_MemberName.setText(account.getName());

            // An empty local avatar path falls back to the remote avatar URL.
            if (account.getLocalAvatar().matches("")) {
                Glide.with(context).load(account.getAvatar())
                        .placeholder(R.drawable.no_avatar)
                        .dontAnimate().dontAnimate()
                        .into(holder.circleImageView);
            } else {
                Glide.with(context).load(account.getLocalAvatar())
                        .placeholder(R.drawable.no_avatar)
                        .dontAnimate().dontAnimate()
                        .into(holder.circleImageView);
            }

        }
        // A second lookup for the same account whose result goes only to the adress field, never
        // to a view.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return timeUtils.getAddress(account.getLocation().getLatitude(), account.getLocation().getLongitude(), context);
            }

            @Override
            protected void onPostExecute(String address) {
                adress = address;
            }
        }.execute();
    }

    @Override
    public int getItemCount() {
        // A null list from setAreaList yields zero rows instead of throwing.
        if (objAccountsList == null) {
            return 0;
        } else {
            return objAccountsList.size();
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AvatarShapeImageView circleImageView;


        private TextView txt_MemberName;
        private TextView mee;
        SwitchCompat leaveSwitch;
        SwitchCompat arriveSwitch;

        private ImageView imageView4;
        private TextView txt_LastSinceMarker;
        private TextView txt_userAdress;
        private TextView txt_BatteryMarker;

        private View mView;

        private ViewHolder(View itemView) {
            super(itemView);
            txt_MemberName = (TextView) itemView.findViewById(R.id.txt_name_member);
            leaveSwitch =itemView.findViewById(R.id.leaveSwitch);
            arriveSwitch = itemView.findViewById(R.id.arriveSwitch);
            imageView4 = (ImageView) itemView.findViewById(R.id.imageView4);
            txt_LastSinceMarker = (TextView) itemView.findViewById(R.id.txt_LastSinceMarker);
            txt_userAdress = (TextView) itemView.findViewById(R.id.txt_userAdress);
            mee = (TextView) itemView.findViewById(R.id.mee);
            txt_BatteryMarker = (TextView) itemView.findViewById(R.id.txt_BatteryMarker);
            circleImageView = itemView.findViewById(R.id.img_avatar_member);
            mView = itemView;
        }
    }
}
