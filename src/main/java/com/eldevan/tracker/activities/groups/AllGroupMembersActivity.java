/*
 * Shows the members of the user's currently selected family as a vertical list and opens a detail
 * sheet for one member. onCreate sets up an optional collapsible banner, Firebase references, a
 * one-time GPS fix and the presenters, then registers a family-change callback with HomeActivity.
 * The area listener saves each area of the current family to SQLite and then attaches the member
 * listener. That listener replaces memberList from Firebase and rebuilds the adapter through
 * showMemberList, which resolves each id through the local Account store. Both listeners are kept
 * in fields, so re-attaching first removes the old one, and onDestroy removes both.
 */
package com.eldevan.tracker.activities.groups;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.numbertracker.admob_ads.OpenAppKt;
import com.eldevan.tracker.AppController;
import com.eldevan.tracker.Interface.Account.pre_Account;
import com.eldevan.tracker.Interface.Account.view_Account;
import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Chat.view_Chat;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.Interface.Family.view_Family;
import com.eldevan.tracker.Interface.OnSwitchChangeListener;
import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.Interface.Safety.view_Safety;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.BaseClass;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.LocationHistoryActivity;
import com.eldevan.tracker.activities.locHistory.LocationHisActivity;
import com.eldevan.tracker.activities.welcome.InAppPurchaseActivity;
import com.eldevan.tracker.adpters.ListMemberAdapter2;
import com.eldevan.tracker.ads.AdsConsentManager;
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig;
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.database.Area;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.database.Family;
import com.eldevan.tracker.databinding.ActivityAllGroupMembersBinding;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objDrivingDetail;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.models.objApplication.objFamily;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.models.objectFirebase.family.fb_area;
import com.eldevan.tracker.util.ConstantClasses;
import com.eldevan.tracker.util.GPSTracker;
import com.eldevan.tracker.util.directionalController;
import com.eldevan.tracker.util.timeUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the view for the family, chat, safety and account presenters it creates; only the family
 * callbacks do work here, and the other interface methods have empty bodies.
 */
public class AllGroupMembersActivity extends BaseClass implements  view_Family,view_Chat , view_Safety, view_Account, OnSwitchChangeListener {

    /**
     * Filled from the local family table in onCreate and replaced whenever the family presenter
     * delivers resultFamilyList.
     */
    private ArrayList<objFamily> families = new ArrayList<>();
    private pre_Family preFamily;
    private pre_Safety preSafety;
    /**
     * Member ids of the current family, in the order of the Firebase membersList node; it stays
     * empty until the member listener first delivers data.
     */
    private List<String> memberList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every showMemberList call and handed to the adapter, so it must stay
     * an ArrayList for the cast there.
     */
    private List<objAccount> objAccountListMember = new ArrayList<>();
    /**
     * Device position read once in onCreate; showDialog2 uses it as the origin for distances, and
     * it is not refreshed while the activity lives.
     */
    double lang;
    double lat;
    GPSTracker gpsTracker;
    fb_Location fbLocation;
    private DatabaseReference mDatabase;
    private SharedPreferences sharedPreferences;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public static boolean isFocusActivityCHAT = false;
    /**
     * Only idFamilyListRef is read later, in the remove-member flow, as the parent of per-member
     * family id lists.
     */
    DatabaseReference itemsRef,familyListRef, idFamilyListRef;
    DatabaseReference memberremoveRef;
    private FirebaseDatabase mFirebaseInstance;
    /**
     * Shared and reassigned: onCreate points it at this user's accountList node, and each listener
     * method then repoints it at the current family's root just before deriving its child
     * reference.
     */
    private DatabaseReference mFirebaseDatabase;
    /**
     * Set on each remove-member tap to the current family's membersList node.
     */
    private DatabaseReference mFirebaseDatabase2;
    /**
     * The exact references the live listeners were attached to, kept so a listener can be removed
     * from the same node it was added on.
     */
    private DatabaseReference areaListRef, membersListRef;
    private ValueEventListener areaListListener, membersListListener;


    public static double RDistance = 6371.0D;
    String uid;
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Areas from the latest areaList snapshot; replaced with a new list on every update.
     */
    private List<fb_area> areaListFB;
    FirebaseRemoteConfig remoteConfig = getRemoteConfig();


    private SharedPreferences.Editor editor;

    ActivityAllGroupMembersBinding binding;

    private pre_Account preAccount;
    private objAccount mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding must be inflated and set as content before any binding view is touched
        // below.
        super.onCreate(savedInstanceState);
        binding = ActivityAllGroupMembersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConstantClasses.setStatusBar(this, true);

        binding.imvBack.setOnClickListener(view -> onBackPressed());
        // The banner is shown only when all three conditions hold: no ad-free purchase, consent
        // granted, and the remote "collapMembers" flag is true; in every other case the container
        // is hidden.
        if (!AppController.Companion.isAppPurchasedAds()) {
            boolean remoteFlag = getRemoteConfig().getBoolean("collapMembers");

            if (AdsConsentManager.getConsentResult(this) && remoteFlag) {
                binding.bannerAdViewLyt.setVisibility(View.VISIBLE);
                BannerAdConfig bannerAdConfig = new BannerAdConfig(
                        getString(R.string.collapsible_profile),
                        true,
                        true,
                        false
                );

                // Initialize BannerAdHelper with configuration
                BannerAdHelper collapsibleProfileBannerAdHelper = new BannerAdHelper(AllGroupMembersActivity.this, this, bannerAdConfig);
                // The helper gets the container and shimmer view before loading, so it has a place
                // to show the placeholder and the ad.
                collapsibleProfileBannerAdHelper.setMyView(binding.bannerAdViewLyt);
                collapsibleProfileBannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner);
                collapsibleProfileBannerAdHelper.loadAndShowCollapsibleBannerAd();
            }else{
                binding.bannerAdViewLyt.setVisibility(View.GONE);
            }
        }else{
            binding.bannerAdViewLyt.setVisibility(View.GONE);
        }


        mDatabase = FirebaseDatabase.getInstance().getReference();
        // getCurrentUser() returns null when nobody is signed in, so this activity needs a
        // signed-in user before it is opened.
        uid = firebaseAuth.getCurrentUser().getUid();
        itemsRef = database.getReference("IDFamilyList").child(uid);
        familyListRef = database.getReference("familyList").child(uid);
        idFamilyListRef = database.getReference("IDFamilyList");

        GenericTypeIndicator<ArrayList<String>> list = new GenericTypeIndicator<ArrayList<String>>() {
        };

        fbLocation = new fb_Location();
        gpsTracker = new GPSTracker(this);

        // A single reading from GPSTracker; later distance figures are relative to where the
        // device was at this moment.
        lat = gpsTracker.getLatitude();
        lang = gpsTracker.getLongitude();
        mFirebaseInstance = FirebaseDatabase.getInstance();
        preFamily = new pre_Family(this, this);
        preSafety = new pre_Safety(this, this);
        preAccount = new pre_Account(this, this);

        // Local SQLite copy of the user's families, available before any network result arrives.
        families = Family.getInstance(this).getAllFamilyByUid(objAccount.getCurrentUser().getUid());

        pre_Chat preChat = new pre_Chat(this, this);
        // Its results come back through the view_Chat methods this class implements.
        preChat.getAllListChatOfUid();
        preAccount = new pre_Account(this, this);

        mAccount = objAccount.getAccountFromSQLite(AllGroupMembersActivity.this, FirebaseAuth.getInstance().getUid());
        // This value is overwritten by the first listener method below, which points the shared
        // field at the family root.
        mFirebaseDatabase = mFirebaseInstance.getReference("accountList").child(objAccount.getCurrentUser().getUid());
        // refresh areas and members when the selected family changes
        HomeActivity.Companion.setListener(familyID -> {
            // Each new family selection moves both listeners to that family's nodes; each method
            // removes its previous listener before adding the new one, so listeners do not pile
            // up.
            addListAreaChangeListener();
            addListMemberListChangeListener();
        });

        pre_Family.listenerMemberInFamily(this);

        // memberList is still empty here, so this call changes nothing; the list appears once the
        // member listener fires.
        showMemberList();

        // This is the only start-up call that leads to the member listener, because the area
        // listener attaches it on its first snapshot.
        addListAreaChangeListener();

    }

    /**
     * Rebuilds the member list from memberList, looking each id up in the local Account table and
     * keeping Firebase order. A new adapter is created on every call rather than updating the old
     * one. When memberList is empty the RecyclerView is left as it was, so an earlier adapter
     * keeps showing.
     */
    public void showMemberList() {
        objAccountListMember = new ArrayList<>();

        if (memberList.size() > 0) {
            for (int i = 0; i < memberList.size(); i++) {

                // The member's name, location and other details come from the local copy, not from
                // Firebase.
                objAccount account = Account.getInstance(AllGroupMembersActivity.this).getAccountByID(memberList.get(i));

                objAccountListMember.add(account);
            }

            binding.MemberRec.setHasFixedSize(true);
            binding.MemberRec.setLayoutManager(new LinearLayoutManager(AllGroupMembersActivity.this, LinearLayoutManager.VERTICAL, false));
            binding.MemberRec.setItemAnimator(new DefaultItemAnimator());
            ListMemberAdapter2 mAdapter = new ListMemberAdapter2((ArrayList<objAccount>) objAccountListMember, AllGroupMembersActivity.this, this);
            binding.MemberRec.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // The "more" action starts driving navigation to the tapped member; tapping your own
            // row only shows a toast.
            mAdapter.setOnClickListener(new ListMemberAdapter2.actionClickmore() {
                @Override
                public void onClickmore(int position) {
                    // The account is fetched again by the adapter item's id, so it reflects the
                    // latest local row.
                    objAccount accountz = Account.getInstance(AllGroupMembersActivity.this)
                            .getAccountByID(mAdapter.getAccount(position).getId());

                    // String.matches takes uid as a regular expression; for uids made of letters
                    // and digits this is the same as an exact equality test.
                    if (accountz.getId().matches(uid)) {

                        Toast.makeText(AllGroupMembersActivity.this, "You cannot navigate yourself", Toast.LENGTH_SHORT).show();

                    } else {
                        PackageManager packageManager = getPackageManager();
                        try {
                            packageManager.getPackageInfo("com.google.android.apps.maps",
                                    PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        // Builds a driving-navigation URI from the member's stored position; for
                        // example, latitude 12.5 and longitude 77.6 give
                        // "google.navigation:q=12.5,77.6&mode=d".
                        String uri = "google.navigation:q=" +
                                Account.getInstance(AllGroupMembersActivity.this).getAccountByID(mAdapter.getAccount(position).getId()).getLocation().getLatitude()
                                + "," + Account.getInstance(AllGroupMembersActivity.this).getAccountByID(mAdapter.getAccount(position).getId()).getLocation().getLongitude()
                                + "&mode=d";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // Restricting the intent to the Maps package sends it to that app only,
                        // rather than offering a chooser.
                        intent.setPackage("com.google.android.apps.maps");
                        startActivity(intent);
                        // Shown only when the tapped member is not the current user.
                        Toast.makeText(AllGroupMembersActivity.this,
                                "navigate" + accountz.getName(), Toast.LENGTH_SHORT).show();
                    }
                }


            });


            // Row taps use a separate listener type from the "more" action, so both listeners stay
            // registered on the adapter at once.
            mAdapter.setOnClickListener(new ListMemberAdapter2.actionClick() {
                @Override
                public void onClick(int position) {


                    Log.e("TAG", "onClick: "+AppController.Companion.isAppPurchasedAds() );

                    // Location history is offered only after a purchase; without one the tap leads
                    // to the purchase screen. The member id travels in the "locationUser" extra.
                    if (!AppController.Companion.isAppPurchasedAds()) {
                        Intent intent = new Intent(AllGroupMembersActivity.this, InAppPurchaseActivity.class);
                        startActivity(intent);
                        // Both branches finish this screen, so going back from the next screen
                        // does not return here.
                        finish();
                    } else {

                        Intent intent = new Intent(AllGroupMembersActivity.this, LocationHisActivity.class);
                        intent.putExtra("locationUser", mAdapter.getAccount(position).getId());
                        startActivity(intent);
                        finish();
                    }


                }
            });


        }


    }


    /**
     * On each resume this asks the presenter to reload the user's family ids. The answer arrives
     * in resultOfActionFamily, which chains a full family reload; any exception thrown while
     * starting the request is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            preFamily.getAllIDFamilyByUserID();
        } catch (Exception e) {
        }
        // Passes false to OpenAppKt.setAppOpenEnable every time this screen comes to the
        // foreground.
        OpenAppKt.setAppOpenEnable(false);
    }

    @Override
    public void resultOfActionFamily(boolean isSuccess, String message, String type) {
        // Only the "getAllIDFamilyByUserID" result triggers the follow-up load; results for other
        // action types are ignored.
        if (type.matches("getAllIDFamilyByUserID")) {
            //get all info of Family by idFamily
            preFamily.getAllFamilyByUid();

        }
    }

    @Override
    public void resultFamilyList(ArrayList<objFamily> families) {
        // End of the reload chain started in onResume; the list replaces the one loaded from
        // SQLite in onCreate.
        this.families = families;
    }



    /**
     * Titles beginning with "place" mark area markers; for these the "place " prefix is stripped
     * while the info window opens, then put back. For example, "place Home" shows "Home" and is
     * stored as "place Home" again. Any other title is treated as a member id and opens that
     * member's sheet. The method returns true in every case.
     */
    public boolean onMarkerClick(final Marker marker) {

        if (marker.getTitle().startsWith("place")) {
            marker.setTitle(marker.getTitle().replace("place ", ""));
            marker.showInfoWindow();
            marker.setTitle("place " + marker.getTitle());
        } else {
            showDialog2(marker.getTitle(), (this));
        }
        return true;
    }

    /**
     * Does nothing for an empty id or an id starting with "place". Otherwise it builds and shows a
     * bottom sheet for the member stored locally under that id. The sheet shows a live battery
     * value, distance, GPS and network status, and address, and has actions for navigation,
     * history and chat.
     */
    public void showDialog2(String Uid, Activity context) {

        if (!Uid.equals("")) {
            if (!Uid.startsWith("place")) {

                objAccount account = Account.getInstance(context).getAccountByID(Uid);
                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.UploadDialog);

                dialog.setContentView(R.layout.alert_marker);
                // The later setCancelable(true) call overrides this one, so the shown sheet can be
                // dismissed.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetDialogAnimation;
                dialog.setCancelable(true);
                // This call overrides the earlier MATCH_PARENT width with the screen's pixel
                // width, and it runs last.
                Objects.requireNonNull(dialog.getWindow()).setLayout(context.getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
                LinearLayout btnGetGPSNow = dialog.findViewById(R.id.btn_GetGPSNow);
                LinearLayout btnChatNow = dialog.findViewById(R.id.btnChatNow);

                CircleImageView profileImageMarker = dialog.findViewById(R.id.profile_image_marker);
                LinearLayout lnlDailyHistorySpeedMarker = dialog.findViewById(R.id.lnl_Daily_History_Speed_Marker);
                LinearLayout lnlDailyHistoryLocationMarker = dialog.findViewById(R.id.lnl_Daily_History_Location_Marker);
                TextView txtNameMarker = dialog.findViewById(R.id.txt_NameMarker);
                TextView txtGPSStatus = dialog.findViewById(R.id.txt_GPSStatus);
                TextView txtWIFIStatus = dialog.findViewById(R.id.txt_WIFIStatus);
                TextView txtDailyLocation = dialog.findViewById(R.id.txt_Daily_Location);
                TextView txtLastSinceMarker = dialog.findViewById(R.id.txt_LastSinceMarker);
                TextView txtLocationMarker = dialog.findViewById(R.id.txt_locationMarkerDetail);
                TextView txtBatteryMarker = dialog.findViewById(R.id.txt_BatteryMarker);
                TextView distance = dialog.findViewById(R.id.dist1);
                LinearLayout distance2 = dialog.findViewById(R.id.distance);
                TextView removemember = dialog.findViewById(R.id.removemember);
                TextView speed = dialog.findViewById(R.id.speed);
                ImageView battery = dialog.findViewById(R.id.imvBatter);

                // The placeholder shows only until the Glide load further down replaces it.
                if (account.getAvatar() == null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.no_avatar);

                    profileImageMarker.setImageDrawable(drawable);
                }

                DatabaseReference itemsRefs = FirebaseDatabase.getInstance().getReference();
                // The listener keeps updating the text while the dialog is open and is removed
                // when the dialog is dismissed.
                DatabaseReference batteryRef = itemsRefs.child("accountList").child(account.getId()).child("batteryPercent");
                ValueEventListener batteryListener = batteryRef
                        .addValueEventListener(new ValueEventListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // A null value, meaning the node is missing or was deleted, leaves
                                // the text unchanged.
                                if (snapshot.getValue() != null) {

                                    try {
                                        // Shows the batteryPercent value in the view named speed.
                                        speed.setText(snapshot.getValue().toString());
                                    } catch (Exception e) {
                                    }


                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                            }
                        });
                // Tying removal to dismissal ensures the listener lives exactly as long as the
                // sheet.
                dialog.setOnDismissListener(d -> batteryRef.removeEventListener(batteryListener));

                memberremoveRef = database.getReference("familyList").child(uid);


                // Reads the current family's membersList once. Its children are keyed "0", "1" and
                // so on, so each key must parse as an integer or parseInt throws. Index 0 is
                // skipped, so the first entry is never matched. When an entry equals the shown
                // member's id, that member's IDFamilyList children are read once.
                removemember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFirebaseDatabase2 = mFirebaseInstance.getReference()
                                .child(CurrentFamilyID.getInstance(AllGroupMembersActivity.this).getCurrentFamilyID())
                                .child("membersList");

                        Log.e("TAG", "onDataChange: 12345 " + mFirebaseInstance.getReference()
                                .child(CurrentFamilyID.getInstance(AllGroupMembersActivity.this)
                                        .getCurrentFamilyID()).getKey());

                        mFirebaseDatabase2.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                if (dataSnapshot.getValue() != null) {
                                    for (DataSnapshot snap : dataSnapshot.getChildren()) {

                                        Log.e("TAG", "onDataChangeremove: " + snap.getKey());
                                        String idUsers = String.valueOf(snap.getValue());
                                        Log.e("TAG", "onDataChange: " + idUsers);
                                        if (Integer.parseInt(snap.getKey()) > 0) {
                                            if (idUsers.contentEquals(account.getId())) {
                                                Toast.makeText(AllGroupMembersActivity.this, "" + account.getId(), Toast.LENGTH_SHORT).show();
                                                idFamilyListRef.child(snap.getValue().toString()).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @SuppressLint("SetTextI18n")
                                                    @Override
                                                    public void onDataChange(DataSnapshot familyIds) {
                                                        for (DataSnapshot snap : familyIds.getChildren()) {
                                                            String uid1 = snap.getValue().toString();
                                                            String[] tempArr = uid1.split("/");
                                                            // Each value must contain at least three "/"
                                                            // separators; "a/b/c/d", for example, yields "d".
                                                            String ids = tempArr[3];
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(DatabaseError error) {
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Log.e("TAG", "Failed to read user", databaseError.toException());
                            }
                        });
                    }
                });

                LinearLayout btnnavigation = dialog.findViewById(R.id.btnnavigation);
                ImageView locak = dialog.findViewById(R.id.locak);


                // Your own sheet has no distance row because the distance would be zero.
                if (account.getId().matches(uid)) {
                    distance2.setVisibility(View.GONE);
                } else {
                    float[] results = new float[1];
                    // distanceBetween writes metres into results[0]. Dividing by 1000 makes the
                    // value kilometres, whatever the variable name says. For example, 12345.6 m
                    // gives 12.3456, then round(1234.56) / 100 gives 12.35, shown as "12.35 Km".
                    Location.distanceBetween(lat, lang,
                            Account.getInstance(context).getAccountByID(Uid).getLocation().getLatitude(),
                            Account.getInstance(context).getAccountByID(Uid).getLocation().getLongitude(),
                            results);

                    double distanceInMeter = (double) results[0] / 1000f;
                    double distanceInKilometer = Math.round(distanceInMeter * 100.0) / 100.0;

                    distance.setText(distanceInKilometer + " Km");
                }

                // Navigation is offered only for other members, matching the guard in the list's
                // "more" action.
                if (account.getId().matches(uid)) {
                    btnnavigation.setVisibility(View.GONE);
                } else {
                    btnnavigation.setVisibility(View.VISIBLE);
                }
                // Uses the same URI format and Maps restriction as the list's navigation action,
                // with coordinates read from the local store at tap time.
                btnnavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PackageManager packageManager = getPackageManager();
                        try {
                            packageManager.getPackageInfo("com.google.android.apps.maps",
                                    PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        String uri = "google.navigation:q=" +
                                Account.getInstance(context).getAccountByID(Uid).getLocation().getLatitude()
                                + "," + Account.getInstance(context).getAccountByID(Uid).getLocation().getLongitude()
                                + "&mode=d";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        intent.setPackage("com.google.android.apps.maps");

                        startActivity(intent);
                    }
                });


                if (txtNameMarker != null) {
                    txtNameMarker.setText(account.getName());
                }

                if (txtDailyLocation != null) {
                    txtDailyLocation.setText(context.getResources().getString(R.string.see_where_today_id, account.getName()));
                }
                if (txtLastSinceMarker != null) {
                    // The relative time comes from the timestamp stored with the member's last
                    // location.
                    txtLastSinceMarker.setText(context.getResources().getString(R.string.last_since) + " " + timeUtils.getTimeAgo(account.getLocation().getTimeUpdate()));
                }
                // The text depends on the GPS flag stored for the member; black marks it on and
                // mapcolor marks it off.
                if (account.getGps().getStatus()) {
                    if (txtGPSStatus != null) {
                        txtGPSStatus.setText(context.getResources().getString(R.string.gps_turn_on));
                    }
                    txtGPSStatus.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    if (txtGPSStatus != null) {
                        txtGPSStatus.setText(context.getResources().getString(R.string.gps_turn_off));
                    }
                    txtGPSStatus.setTextColor(context.getResources().getColor(R.color.mapcolor));
                }
                if (txtBatteryMarker != null) {
                    txtBatteryMarker.setText(context.getResources().getString(R.string.battery) + " " + account.getBatteryPercent());
                }

                if (txtLocationMarker != null) {
                    txtLocationMarker.setText(context.getResources().getString(R.string.current_location) + " " + timeUtils.getAddress(account.getLocation().getLatitude(), account.getLocation().getLongitude(), context));
                }

                // The network field must be an epoch time in milliseconds as a decimal string, or
                // parseLong throws. Elapsed time under 180000 ms shows on, and time strictly
                // between 180000 and 2400000 ms shows away. Anything else, including exactly
                // 180000, shows off in orange_red. For example, 600000 ms (ten minutes) shows
                // away.
                long timeInMilliSeconds = Long.parseLong(account.getNetwork());
                long elapsed = System.currentTimeMillis() - timeInMilliSeconds;
                Log.d("times", "" + elapsed);
                if ((System.currentTimeMillis() - timeInMilliSeconds) < 180000L) {
                    if (txtWIFIStatus != null) {
                        txtWIFIStatus.setText(context.getResources().getString(R.string.wifi_turn_on));
                    }
                } else if ((System.currentTimeMillis() - timeInMilliSeconds) > 180000L && (System.currentTimeMillis() - timeInMilliSeconds) < 2400000L) {
                    if (txtWIFIStatus != null) {
                        txtWIFIStatus.setText(context.getResources().getString(R.string.wifi_away));
                    }
                } else {
                    if (txtWIFIStatus != null) {
                        txtWIFIStatus.setText(context.getResources().getString(R.string.wifi_turn_off));
                    }
                    txtWIFIStatus.setTextColor(context.getResources().getColor(R.color.orange_red));
                }


                // Glide refuses loads tied to a destroyed activity, so the load is skipped if the
                // screen has already been destroyed. The local avatar path is used unless it is
                // empty, in which case the remote avatar is used.
                if (!this.isDestroyed()) {
                    Glide.with(context).load(account.getLocalAvatar().matches("") ? account.getAvatar() : account.getLocalAvatar()).dontAnimate().into(profileImageMarker);
                }


                DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
                // Splitting on "%" leaves the bare number, so a value of "85%" logs "85".
                Log.e("TAG", "showDialog2: " + account.getBatteryPercent().split("%")[0]);


                mDatabase.child("users/" + account.getId()).child("BuyerSeller")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                if (snapshot.getValue() != null) {

                                    if (Integer.parseInt(snapshot.getValue().toString()) != 0) {
                                        Integer.parseInt(snapshot.getValue().toString());
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });

                // Your own history opens directly. For anyone else, the member's
                // users/<id>/BuyerSeller value is read once: 0 shows a toast saying the history is
                // locked, and 1 opens the history. A missing value or any other number does
                // nothing, and a non-numeric value makes parseInt throw.
                lnlDailyHistoryLocationMarker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (account.getId().matches(uid)) {
                            Intent intent = new Intent(context, LocationHistoryActivity.class);
                            intent.putExtra("locationUser", Uid);
                            context.startActivity(intent);

                        } else {

                            mDatabase.child("users/" + account.getId()).child("BuyerSeller")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {

                                            if (snapshot.getValue() != null) {
                                                if (Integer.parseInt(snapshot.getValue().toString()) == 0) {

                                                    Log.e("TAG", "onDataChange: " + snapshot.getValue());
                                                    Toast.makeText(AllGroupMembersActivity.this, "" + account.getName() + " Lock his location History", Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(snapshot.getValue().toString()) == 1) {

                                                    Intent intent = new Intent(context, LocationHistoryActivity.class);
                                                    intent.putExtra("locationUser", Uid);
                                                    context.startActivity(intent);
                                                    Toast.makeText(AllGroupMembersActivity.this,
                                                            "" + Integer.parseInt(snapshot.getValue().toString()), Toast.LENGTH_SHORT).show();

                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError error) {
                                        }
                                    });
                        }


                    }
                });

                if (lnlDailyHistorySpeedMarker != null) {
                    lnlDailyHistorySpeedMarker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                // Looks up an existing chat with this member and opens it. When no chat id or
                // detail comes back, it creates a private chat instead. The new chat lists the
                // current user first and the member second and is named after the member's local
                // name; if creation returns an empty id, the presenter's message is shown. The
                // sheet is dismissed only when a chat actually opens.
                btnChatNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This presenter gets a view with empty callbacks; its results arrive only
                        // through the callbacks passed to findChatIDByUid and createNewMessageID.
                        pre_Chat preChat = new pre_Chat(context, new view_Chat() {
                            @Override
                            public void resultAllImage(ArrayList<objDetailImage> detailImageList) {

                            }

                            @Override
                            public void resultOfAction(boolean isSuccess, String message, String type) {

                            }

                            @Override
                            public void resultMessage(objMessage newMessage) {

                            }

                            @Override
                            public void resultChatDetail(fb_Chat chats) {

                            }

                            @Override
                            public void resultListChat(ArrayList<objChat> chatList) {

                            }
                        });

                        preChat.findChatIDByUid(Uid, new pre_Chat.onResultFindChatIDByUid() {
                            @Override
                            public void onResult(String idChat, fb_Chat detailChat, String message) {
                                if (!idChat.matches("") && detailChat != null) {
                                    directionalController.goToUIChat(context, idChat, "TAG", detailChat);
                                    dialog.dismiss();
                                } else {
                                    //save new chatID
                                    ArrayList<String> ids = new ArrayList<>();
                                    ids.add(objAccount.getCurrentUser().getUid());
                                    ids.add(Uid);
                                    fb_Chat newChatDetail = new fb_Chat(objAccount.getAccountFromSQLite(context, Uid).getName(), ids, "private");
                                    preChat.createNewMessageID(newChatDetail, new pre_Chat.onResultMessageID() {
                                        @Override
                                        public void onResult(String idChat, String message) {
                                            if (!idChat.matches("")) {
                                                directionalController.goToUIChat(context, idChat, "TAG", newChatDetail);
                                                dialog.dismiss();
                                            } else {
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        });

                    }
                });
                // Listeners are attached above before the sheet appears, so the first battery
                // update can fill the text while it opens.
                dialog.show();
            }


        }
    }

    /**
     * The view_Safety callbacks below are required by the interface and have no effect on this
     * screen.
     */
    @Override
    public void drivingDetails(objDrivingDetail drivingDetail) {

    }

    @Override
    public void allDrivingDetailOfUser(ArrayList<objDrivingDetail> drivingDetailList) {

    }

    @Override
    public void emergencyAssistance(objAccount account, objEmergencyAssistance EmergencyAssistance, boolean isNewEmergency) {

    }

    @Override
    public void allEmergencyAssistance(ArrayList<objEmergencyAssistance> newEmergencyAssistanceList, ArrayList<objEmergencyAssistance> oldEmergencyAssistanceList) {

    }

    @Override
    public void emergencyContacts(ArrayList<objAccount> accounts) {

    }


    // listens for changes of the member list of the current family
    private void addListMemberListChangeListener() {
        // Points the shared reference at the current family's root, then watches its membersList
        // child. The value is read as a list of strings. That list replaces memberList before the
        // size check, but the list view is rebuilt only when the list is non-empty. A null
        // snapshot leaves memberList as it was.
        mFirebaseDatabase = mFirebaseInstance.getReference().child(CurrentFamilyID.getInstance(this).getCurrentFamilyID());
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                if (dataSnapshot.getValue() != null) {
                    GenericTypeIndicator<List<String>> type = new GenericTypeIndicator<List<String>>() {
                    };
                    memberList = dataSnapshot.getValue(type);
                    int sizeMemberList = memberList.size();
                    if (sizeMemberList > 0) {
                        Log.d("TAGZ", "size member: " + sizeMemberList);
                        for (int i = 0; i < sizeMemberList; i++) {

                        }

                        mDatabase.child("users/" + uid).child("LocSharing")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        if (snapshot.getValue() != null) {

                                            if (Integer.parseInt(snapshot.getValue().toString()) != 0) {
                                                Integer.parseInt(snapshot.getValue().toString());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });

                        // Guards against rebuilding views after the activity has been destroyed.
                        if (!isDestroyed()) {

                            showMemberList();
                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Getting Post failed, log a message
                Log.e("TAG", "Failed to read user", databaseError.toException());
            }
        };
        // The area listener calls this method on every area update, so the old listener is removed
        // first to keep a single member listener attached.
        if (membersListRef != null) membersListRef.removeEventListener(membersListListener);
        membersListRef = mFirebaseDatabase.child("membersList");
        membersListListener = membersListRef.addValueEventListener(postListener);
    }


    // listens for changes of the area list and stores the areas locally
    private void addListAreaChangeListener() {
        Log.d("CurrentZ", "getCurrentFamilyID = "
                + CurrentFamilyID.getInstance(AllGroupMembersActivity.this).getCurrentFamilyID());

        // Reuses the shared reference the same way as the member method; the family id is read
        // fresh on each call, so a family switch is picked up.
        mFirebaseDatabase = mFirebaseInstance.getReference().child(CurrentFamilyID.getInstance(this).getCurrentFamilyID());
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot rebuilds the area list from scratch. Every child is also written
                // to SQLite under its Firebase key and the current family id.
                areaListFB = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    //get area from firebase

                    fb_area areaTempFromFirebase = data.getValue(fb_area.class);
                    //add area from firebase to areaLisFB for looping

                    areaListFB.add(areaTempFromFirebase);

                    //save area to SQLite
                    Area.getInstance(AllGroupMembersActivity.this).addArea(data.getKey(), CurrentFamilyID.getInstance(AllGroupMembersActivity.this).getCurrentFamilyID(), areaTempFromFirebase);

                }
                Log.d("CurrentZ", "areaListFB" + areaListFB.size());

                // Both branches attach the member listener, so the member list starts updating
                // once the first area snapshot arrives, even when the family has no areas.
                if (areaListFB.size() > 0) {
                    addListMemberListChangeListener();
                    for (int i = 0; i < areaListFB.size(); i++) {

                        if (AllGroupMembersActivity.this != null) {
                            BitmapDrawable bitmapdrawn = (BitmapDrawable) AllGroupMembersActivity.this.getResources().getDrawable(R.drawable.place_marker1);
                            Bitmap bh = bitmapdrawn.getBitmap();
                            // Each area's marker icon is the place_marker1 drawable scaled to 40
                            // by 40 pixels without filtering.
                            Bitmap b = Bitmap.createScaledBitmap(bh, 40, 40, false);

                            LatLng latLng = new LatLng(
                                    areaListFB.get(i).getLatitude(),
                                    areaListFB.get(i).getLongitude());
                            Log.d("LatLng", areaListFB.get(i).getLatitude() + "==" + areaListFB.get(i).getLongitude());

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                } else {
                    addListMemberListChangeListener();
                    Log.d("TAGZ", "User data is null!");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Getting Post failed, log a message
                Log.e("TAG", "Failed to read user", databaseError.toException());
            }
        };
        // Same replace-then-attach order as the member listener, so each call leaves one area
        // listener on the current family's areaList node.
        if (areaListRef != null) areaListRef.removeEventListener(areaListListener);
        areaListRef = mFirebaseDatabase.child("areaList");
        areaListListener = areaListRef.addValueEventListener(postListener);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both realtime listeners are removed before the activity goes away; the battery listener
        // is removed separately when its sheet is dismissed.
        if (areaListRef != null) areaListRef.removeEventListener(areaListListener);
        if (membersListRef != null) membersListRef.removeEventListener(membersListListener);
        super.onDestroy();
    }

    /**
     * The view_Account and chat callbacks from here down have empty bodies; the only chat call
     * made by this class directly is getAllListChatOfUid in onCreate.
     */
    @Override
    public void resultOfActionAccount(boolean isSuccess, String messageError, String type) {

    }


    @Override
    public void errorInputSettingProfile(String errorEmail, String errorPhoneNumber) {

    }

    @Override
    public void errorInputEditProfile(String errorUsername) {

    }

    @Override
    public void onSwitchChanged(String userID, boolean isChecked) {
    }

    @Override
    public void resultAllImage(ArrayList<objDetailImage> detailImageList) {

    }

    @Override
    public void resultOfAction(boolean isSuccess, String message, String type) {

    }

    @Override
    public void resultMessage(objMessage newMessage) {

    }
    @Override
    public void resultChatDetail(fb_Chat chats) {

    }
    @Override
    public void resultListChat(ArrayList<objChat> chatList) {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a new HomeActivity is started and this screen is
        // finished, so back always leads to the home screen.
        super.onBackPressed();
        startActivity(new Intent(AllGroupMembersActivity.this, HomeActivity.class));
        finish();
    }


    /**
     * One-method callback that receives a family id.
     */
    public static interface onSelectedChangeFamily {
        void onChange(String familyID);
    }
}
