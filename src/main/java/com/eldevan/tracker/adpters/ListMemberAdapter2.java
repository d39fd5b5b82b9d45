/*
 * Shows tracked member accounts as RecyclerView rows, each with name, battery level and icon,
 * status, an address worked out from the member's coordinates, an avatar, and a line that combines
 * GPS state with how recent the last network update is. Each bind of a non-null account starts two
 * background address lookups. One fills the row's address text, and the other keeps the address
 * for the share action. Taps on a row either stay in the row (expanding details, toggling a
 * popup), open the system share sheet, pass the row position to one of two registered callbacks,
 * or find a private chat with the member, creating it first if none exists, and then open it. The
 * whole list can be replaced or appended to, and either way every row is redrawn.
 */
package com.eldevan.tracker.adpters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.numbertracker.admob_ads.OpenAppKt;
import com.eldevan.tracker.AppController;
import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Chat.view_Chat;
import com.eldevan.tracker.Interface.OnSwitchChangeListener;
import com.eldevan.tracker.R;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.util.directionalController;
import com.eldevan.tracker.util.timeUtils;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class ListMemberAdapter2 extends RecyclerView.Adapter<ListMemberAdapter2.ViewHolder> {
    /**
     * Gets the tapped row's position from the location-history button, while listener2 gets it
     * from the navigate button.
     */
    private actionClick listener;
    private actionClickmore listener2;
    private final Context context;
    private ArrayList<objAccount> objAccountsList;
    private OnSwitchChangeListener switchListener;

    // Define the listener interface
    public interface actionClick {
        void onClick(int position);
    }
    public interface actionClickmore {
        void onClickmore(int position);
    }

    // Define the method to allow registration of the listener
    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }
    /**
     * Overloads the method above, and the argument's type picks the slot. Both interfaces take one
     * int and return void, so a lambda argument is ambiguous and must be cast to one interface.
     */
    public void setOnClickListener(actionClickmore listener) {
        this.listener2 = listener;
    }
    // Methods for adding and updating items in the data set
    public void addItem(objAccount item) {
        // Creates the list on first use, because the constructor or setAreaList may have stored
        // null.
        if (objAccountsList == null) objAccountsList = new ArrayList<>();
        objAccountsList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Indexes the list directly, so an invalid position or a null list throws instead of returning
     * null.
     */
    public objAccount getAccount(int position) {
        return objAccountsList.get(position);
    }


    /**
     * Stores the caller's list object itself, so later changes the caller makes to it appear on
     * the next notify.
     */
    public void setAreaList(ArrayList<objAccount> list) {
        this.objAccountsList = list;
        notifyDataSetChanged();
    }

    public ListMemberAdapter2(ArrayList<objAccount> items, Context context, OnSwitchChangeListener listenerSW) {
        this.objAccountsList = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        objAccount account = objAccountsList.get(position);
        // A null entry skips all view filling, so a recycled row keeps what the previous account
        // put in it.
        if (account != null) {
            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals(account.getId())) {
                holder.mee.setVisibility(View.VISIBLE);
            } else {
                holder.mee.setVisibility(View.GONE);
            }
            holder.txt_BatteryMarker.setText(account.getBatteryPercent());
            holder.txt_LastSinceMarker.setText(account.getStatus());
            // The tag records which account the row shows now, so the lookup result below can tell
            // whether the holder was recycled to another member before it finished.
            holder.txt_userAdress.setTag(account);
            @SuppressLint("StaticFieldLeak")
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return timeUtils.getAddress(account.getLocation().getLatitude(), account.getLocation().getLongitude(), context);
                }

                @Override
                protected void onPostExecute(String s) {
                    // Compares by reference: if the row was rebound to another account in the
                    // meantime, the tag differs and the old address is dropped.
                    if (holder.txt_userAdress.getTag() == account) {
                        holder.txt_userAdress.setText(s);
                    }

                }
            };
            // A new task starts on every bind, including each rebind caused by
            // notifyDataSetChanged.
            task.execute();
            // The network value is parsed as a millisecond timestamp and compared with
            // System.currentTimeMillis(). For example, an update 1,000,000 ms old (about 17
            // minutes) falls in the second clause, so the member counts as online.
            long ti = Long.parseLong(account.getNetwork());
            Log.d("times", System.currentTimeMillis() - ti + "");
            boolean connectOnline = false;
            // Online when the last network update is less than 40 minutes old
            connectOnline = (System.currentTimeMillis() - ti < 180000L) || (System.currentTimeMillis() - ti > 180000L && System.currentTimeMillis() - ti < 2400000L);
            String netStatus = connectOnline ? "online" : "offline";

            // The premium marker is shown while ad removal has not been purchased.
            if(!AppController.Companion.isAppPurchasedAds()){
                holder.premium.setVisibility(View.VISIBLE);
            }else{
                holder.premium.setVisibility(View.GONE);
            }
            String batteryLvlText =  account.getBatteryPercent();
            // Strips the percent sign so the text parses as an integer, for example "85%" becomes
            // "85", which gives 85 and picks battery_100.
            String numberString = batteryLvlText.replaceAll("%", "");
            int batteryLvl = 0;
            try {
                batteryLvl = Integer.parseInt(numberString);

                Log.e("TAG", "onDataChange: " + batteryLvl);
            } catch (NumberFormatException e) {
                 // Keep 0 if conversion to an integer fails

            }
            // Bands are 81–100, 61–80, 41–60, 21–40 and 1–20. A value of 0, a failed parse or
            // anything above 100 clears the drawable.
            if(batteryLvl>80&& batteryLvl<=100){
                holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_100));
            }else if(batteryLvl>60&& batteryLvl<=80){
                holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_60));
            }
            else if(batteryLvl>40&& batteryLvl<=60){
                holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_40));
            }
            else if(batteryLvl>20&& batteryLvl<=40){
                holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_20));
            }
            else if(batteryLvl>0&& batteryLvl<=20){
                holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_10));
            }
            else {
                holder.imvBatter.setImageDrawable(null);
            }

            holder.txt_MemberName.setText(account.getName());
            // The time since the last location update is shown only while GPS is on and the member
            // counts as online. GPS on but offline gives an orange-red network warning, and GPS
            // off gives the orange GPS message whatever the network state.
            if (account.getGps().getStatus() == true && netStatus.equals("online")) {
                holder.tvPhoneNumber.setText(context.getResources().getString(R.string.since) + " " + timeUtils.getTimeAgo(account.getLocation().getTimeUpdate()));
                holder.tvPhoneNumber.setTextColor(context.getResources().getColor(R.color.black));
            } else if (account.getGps().getStatus() == true && netStatus.equals("offline")) {
                holder.tvPhoneNumber.setText("No network or phone off");
                holder.tvPhoneNumber.setTextColor(context.getResources().getColor(R.color.orange_red));
            } else if (account.getGps().getStatus() == false && netStatus.equals("offline")) {
                holder.tvPhoneNumber.setText("Location/GPS turned off");
                holder.tvPhoneNumber.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (account.getGps().getStatus() == false && netStatus.equals("online")) {
                holder.tvPhoneNumber.setText("Location/GPS turned off");
                holder.tvPhoneNumber.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                holder.tvPhoneNumber.setText(context.getResources().getString(R.string.since) + " " + timeUtils.getTimeAgo(account.getLocation().getTimeUpdate()));
                  holder.tvPhoneNumber.setTextColor(context.getResources().getColor(R.color.black));
            }
            // matches("") is true only for an empty string, so the remote avatar is used only when
            // no local avatar path is stored. no_avatar shows while either image loads.
            if (account.getLocalAvatar().matches("")) {
                Glide
                        .with(context)
                        .load(account.getAvatar())
                        .placeholder(R.drawable.no_avatar)
                        .dontAnimate()
                        .dontAnimate()
                        .into(holder.circleImageView);
            } else {
                Glide
                        .with(context)
                        .load(account.getLocalAvatar())
                        .placeholder(R.drawable.no_avatar)
                        .dontAnimate()
                        .dontAnimate()
                        .into(holder.circleImageView);
            }
        }

        // Resolve the address used when sharing the location
        final String[] rowAdress = new String[1];
        // The one-element array gives the anonymous task and the share click handler a shared slot
        // they can write and read, which a captured local variable cannot be. It stays null until
        // this lookup finishes.
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return timeUtils.getAddress(account.getLocation().getLatitude(), account.getLocation().getLongitude(), context);
            }

            @Override
            protected void onPostExecute(String s) {
                rowAdress[0] = s;


            }
        };

        // A member whose account is not stored on this device yet has no location to look up.
        if (account != null) task.execute();


        // Expanded state lives only in the view's visibility. The arrow is rotated to 90 when
        // collapsed and to 270 when expanded.
        holder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.expandLay.getVisibility() == View.VISIBLE) {
                    holder.expandLay.setVisibility(View.GONE);
                    holder.expand.setRotation(90);
                } else {
                    holder.expand.setRotation(270);
                    holder.expandLay.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.shareLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenAppKt.setAppOpenEnable(true);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares whatever address the second lookup has stored so far.
                intent.putExtra(Intent.EXTRA_TEXT, rowAdress[0]);
                // The chooser title is the member's name followed by " Adress ".
                context.startActivity(Intent.createChooser(intent, account.getName() + " Adress "));
            }
        });

        holder.navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenAppKt.setAppOpenEnable(true);
                if (listener2 != null) {
                    // Passes the position captured at bind time. addItem and setAreaList redraw
                    // every row, so positions are refreshed after those calls.
                    listener2.onClickmore(position);
                }
            }
        });

        holder.imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the popup's visibility and stores no state elsewhere.
                if (holder.popup.getVisibility() == View.VISIBLE) {
                    holder.popup.setVisibility(View.GONE);
                } else {
                    holder.popup.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.locationHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        FirebaseAuth.getInstance().getCurrentUser().getUid();

        holder.SWvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view_Chat methods are left empty because the results used here come through
                // the callbacks passed to findChatIDByUid and createNewMessageID.
                pre_Chat pre_chat = new pre_Chat(context, new view_Chat() {
                    @Override
                    public void resultChatDetail(fb_Chat fb_chat) {

                    }

                    @Override
                    public void resultMessage(objMessage objMessage) {

                    }

                    @Override
                    public void resultAllImage(ArrayList<objDetailImage> objImageList) {

                    }

                    @Override
                    public void resultOfAction(boolean isSuccess, String messIns, String nodeName) {

                    }

                    @Override
                    public void resultListChat(ArrayList<objChat> objChatList) {

                    }
                });
                pre_chat.findChatIDByUid(account.getId(), new pre_Chat.onResultFindChatIDByUid() {
                    @Override
                    public void onResult(String chatID, fb_Chat detailChat, String messIns) {
                        // An empty chat id or a missing chat detail both count as no chat yet.
                        if (chatID.matches("") || detailChat == null) {
                            // No existing chat: create a private chat between the current user and this member
                            ArrayList<String> listID = new ArrayList<>();
                            // The new chat's member list holds the current user's uid first and
                            // then this member's id.
                            listID.add(objAccount.getCurrentUser().getUid());
                            listID.add(account.getId());
                            // The chat is named after the member as stored in the local SQLite
                            // copy of the account.
                            fb_Chat newChatDetail = new fb_Chat(objAccount.getAccountFromSQLite(context, account.getId()).getName(), listID, "private");
                            pre_chat.createNewMessageID(newChatDetail, new pre_Chat.onResultMessageID() {
                                @Override
                                public void onResult(String chatId, String mess) {

                                    // An empty id from createNewMessageID means creation failed,
                                    // and mess is then shown as a toast.
                                    if (!chatId.matches("")) {
                                        directionalController.goToUIChat(context, chatId, "TAG", newChatDetail);
                                    } else {
                                        Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                        } else {
                            directionalController.goToUIChat(context, chatID, "TAG", detailChat);
                        }
                    }
                });


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a list that was never set draws no rows.
        return objAccountsList == null ? 0 : objAccountsList.size();
    }

    // item
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_MemberName;
        private TextView txt_LastSinceMarker;
        private TextView txt_userAdress;
        private TextView mee;
        private TextView txt_BatteryMarker;
        private ImageView premium;
        private AvatarShapeImageView circleImageView;
        private TextView tvPhoneNumber;
        private ImageView expand;
        private TextView shareLoc;

        private LinearLayout navigate;
        LinearLayout SWvisible;
        private ConstraintLayout expandLay;
        private ImageView imageView4;
        private ConstraintLayout popup;
        private ImageView imvBatter;
        LinearLayout locationHistory;
        private View mView;

        /**
         * Maps each layout view to a field. navigate comes from linearLayout6, SWvisible from
         * Visible and expandLay from constraintLayout8.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            txt_MemberName = itemView.findViewById(R.id.txt_name_member);
            locationHistory = itemView.findViewById(R.id.locationHistory);
            imvBatter = itemView.findViewById(R.id.imvBatter);
            navigate = itemView.findViewById(R.id.linearLayout6);
            SWvisible = itemView.findViewById(R.id.Visible);
            popup = itemView.findViewById(R.id.popup);
            shareLoc = itemView.findViewById(R.id.shareLoc);
            expandLay = itemView.findViewById(R.id.constraintLayout8);
            expand = itemView.findViewById(R.id.expand);
            imageView4 = itemView.findViewById(R.id.imageView4);
            premium = itemView.findViewById(R.id.premium);
            txt_LastSinceMarker = itemView.findViewById(R.id.txt_LastSinceMarker);
            txt_userAdress = itemView.findViewById(R.id.txt_userAdress);
            mee = itemView.findViewById(R.id.mee);
            txt_BatteryMarker = itemView.findViewById(R.id.txt_BatteryMarker);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            circleImageView = itemView.findViewById(R.id.img_avatar_member);
            mView = itemView;
        }
    }
}
