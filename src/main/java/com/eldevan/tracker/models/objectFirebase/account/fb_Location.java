/*
 * Holds one position fix; the database maps it through the no-argument constructor and accessors,
 * and Android parcels it through writeToParcel and CREATOR, which must agree on field order.
 */
package com.eldevan.tracker.models.objectFirebase.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position as stored at accountList/&lt;uid&gt;/location and under historyList: latitude,
 * longitude and the time it was taken (epoch ms). Parcelable, since lists of them travel as
 * extras.
 */
public class fb_Location implements Parcelable {
    private double latitude;
    private double longitude;
    /**
     * FamilyTrackerService overwrites the constructor's stamp with its own time, so it matches the
     * network value written with it.
     */
    private long timeUpdate;

    public fb_Location() {
    }

    /**
     * Stamps the position with the current time.
     */
    public fb_Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeUpdate = System.currentTimeMillis();
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same
     * position in both, or every later value is misread.
     */
    protected fb_Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        timeUpdate = in.readLong();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(timeUpdate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special contents flag is needed.
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR; newArray serves typed
     * arrays and lists of positions.
     */
    public static final Creator<fb_Location> CREATOR = new Creator<fb_Location>() {
        @Override
        public fb_Location createFromParcel(Parcel in) {
            return new fb_Location(in);
        }

        @Override
        public fb_Location[] newArray(int size) {
            return new fb_Location[size];
        }
    };
}
