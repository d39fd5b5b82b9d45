/*
 * Wraps a uid and an fb_Account, passing most field reads and some writes through to it. It is
 * carried between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, or every later field is read into the wrong slot. The static
 * helpers fetch the signed-in Firebase user and an account from the local Account store.
 */
package com.eldevan.tracker.models.objApplication;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.eldevan.tracker.models.objectFirebase.account.fb_Gps;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * A family member's account: its uid, the Firebase-side fields (fb_Account, read and written
 * through the getters below) and the path of the avatar cached on this device ("" when none).
 */
public class objAccount implements Parcelable {

    /**
     * The signed-in user as last read by getCurrentUser(). Kotlin reads it as
     * objAccount.currentUser; getCurrentUser() reads FirebaseAuth afresh and refreshes it.
     */
    public static FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

    /**
     * The static field is read only once, when the class loads, so after a sign-in or sign-out it
     * differs from FirebaseAuth until this runs. Returns null when no user is signed in.
     */
    public static FirebaseUser getCurrentUser() {
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        return currentUser;
    }

    /**
     * The account stored on this device for that uid, or null.
     */
    public static objAccount getAccountFromSQLite(Context context, String id) {
        return Account.getInstance(context).getAccountByID(id);
    }

    private final String id;
    /**
     * Starts as "" and the setter maps null to "", so this is never null; the Parcel constructor
     * reads back the non-null string that was written.
     */
    private String localAvatar = "";
    /**
     * Every pass-through getter and setter dereferences this, so a null passed to the public
     * constructor makes them throw NullPointerException.
     */
    private final fb_Account fireBaseAccount;

    public objAccount(String id, fb_Account fireBaseAccount) {
        this.id = id;
        this.fireBaseAccount = fireBaseAccount;
    }

    public String getId() {
        return id;
    }

    public fb_Account getFireBaseAccount() {
        return fireBaseAccount;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar == null ? "" : localAvatar;
    }

    public String getName() {
        return fireBaseAccount.getName();
    }

    public void setName(String name) {
        fireBaseAccount.setName(name);
    }

    public String getAvatar() {
        return fireBaseAccount.getAvatar();
    }

    public String getPhone() {
        return fireBaseAccount.getPhone();
    }

    public void setPhone(String phone) {
        fireBaseAccount.setPhone(phone);
    }

    public String getGender() {
        return fireBaseAccount.getGender();
    }

    public void setGender(String gender) {
        fireBaseAccount.setGender(gender);
    }

    public String getType() {
        return fireBaseAccount.getType();
    }

    public long getTimeCreate() {
        return fireBaseAccount.getTimeCreate();
    }

    public String getBatteryPercent() {
        return fireBaseAccount.getBatteryPercent();
    }

    public String getStatus() {
        return fireBaseAccount.getStatus();
    }

    public String getNetwork() {
        return fireBaseAccount.getNetwork();
    }

    public fb_Location getLocation() {
        return fireBaseAccount.getLocation();
    }

    public void setLocation(fb_Location location) {
        fireBaseAccount.setLocation(location);
    }

    public fb_Gps getGps() {
        return fireBaseAccount.getGps();
    }

    public void setGps(fb_Gps gps) {
        fireBaseAccount.setGps(gps);
    }

    /**
     * Builds a new fb_Account and copies in only the fields read below, in the order writeToParcel
     * wrote them.
     */
    protected objAccount(Parcel in) {
        id = in.readString();
        localAvatar = in.readString();
        fireBaseAccount = new fb_Account();
        fireBaseAccount.setName(in.readString());
        fireBaseAccount.setAvatar(in.readString());
        fireBaseAccount.setPhone(in.readString());
        fireBaseAccount.setGender(in.readString());
        fireBaseAccount.setType(in.readString());
        fireBaseAccount.setTimeCreate(in.readLong());
        fireBaseAccount.setBatteryPercent(in.readString());
        fireBaseAccount.setStatus(in.readString());
        fireBaseAccount.setNetwork(in.readString());
        // A null location written by writeParcelable is read back as null; fb_Location's class
        // loader is needed to rebuild a non-null one.
        fireBaseAccount.setLocation(in.readParcelable(fb_Location.class.getClassLoader()));
        // The flag tells whether a gps block follows. For example, a gps with status true and time
        // T was written as 1, 1, T; a 0 means no gps was written and the field stays unset.
        if (in.readInt() == 1) {
            fb_Gps gps = new fb_Gps();
            gps.setStatus(in.readInt() == 1);
            gps.setTimeUpdate(in.readLong());
            fireBaseAccount.setGps(gps);
        }
    }

    /**
     * The order here is the contract the Parcel constructor reads back, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(localAvatar);
        dest.writeString(fireBaseAccount.getName());
        dest.writeString(fireBaseAccount.getAvatar());
        dest.writeString(fireBaseAccount.getPhone());
        dest.writeString(fireBaseAccount.getGender());
        dest.writeString(fireBaseAccount.getType());
        dest.writeLong(fireBaseAccount.getTimeCreate());
        dest.writeString(fireBaseAccount.getBatteryPercent());
        dest.writeString(fireBaseAccount.getStatus());
        dest.writeString(fireBaseAccount.getNetwork());
        dest.writeParcelable(fireBaseAccount.getLocation(), flags);
        fb_Gps gps = fireBaseAccount.getGps();
        // fb_Gps may be null and is not written as a Parcelable, so a presence flag precedes its
        // two fields, which are written one by one.
        dest.writeInt(gps == null ? 0 : 1);
        if (gps != null) {
            dest.writeInt(gps.getStatus() ? 1 : 0);
            dest.writeLong(gps.getTimeUpdate());
        }
    }

    /**
     * 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays of them from a
     * Parcel.
     */
    public static final Creator<objAccount> CREATOR = new Creator<objAccount>() {
        @Override
        public objAccount createFromParcel(Parcel in) {
            return new objAccount(in);
        }

        @Override
        public objAccount[] newArray(int size) {
            return new objAccount[size];
        }
    };
}
