/*
 * A mutable alert record with a no-argument constructor and setters, which can also travel in a
 * Parcel. writeToParcel and the Parcel constructor handle the four fields in one order: auth,
 * message, timeCreate, type.
 */
package com.eldevan.tracker.models.objApplication;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alert a member sent to the family: the sender's uid (auth), its text, when it was sent
 * (epoch ms) and its type ("help" for an SOS).
 */
public class objEmergencyAssistance implements Parcelable {
    private String auth;
    private String message;
    private long timeCreate;
    private String type;

    /**
     * Fields start as null and 0 until the setters fill them.
     */
    public objEmergencyAssistance() {
    }

    /**
     * Reads must mirror writeToParcel; swapping two string reads would silently swap values, for
     * example auth with message.
     */
    protected objEmergencyAssistance(Parcel in) {
        auth = in.readString();
        message = in.readString();
        timeCreate = in.readLong();
        type = in.readString();
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * timeCreate is written as a long between the strings, matching the readLong in the same place
     * on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth);
        dest.writeString(message);
        dest.writeLong(timeCreate);
        dest.writeString(type);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild alerts, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<objEmergencyAssistance> CREATOR = new Creator<objEmergencyAssistance>() {
        @Override
        public objEmergencyAssistance createFromParcel(Parcel in) {
            return new objEmergencyAssistance(in);
        }

        @Override
        public objEmergencyAssistance[] newArray(int size) {
            return new objEmergencyAssistance[size];
        }
    };
}
