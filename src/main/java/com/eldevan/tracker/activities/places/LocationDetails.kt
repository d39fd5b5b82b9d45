/*
 * Holds one location fix and makes it Parcelable so it can travel in an Intent or Bundle. The fix
 * carries accuracy, address, coordinates, the date in two forms, speed and time. The secondary
 * constructor and writeToParcel must read and write the fields in exactly the same order. Latitude
 * and longitude are each carried as an int presence flag before the double.
 */
package com.eldevan.tracker.activities.places

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LocationDetails(
    var accuracy: Float = 0f,
    var address: String? = null,
    var latitude: Double? = 0.0,
    var locationDate: Date? = null,
    var location_Date: String? = null,
    var longitude: Double? = 0.0,
    var speed: Float = 0F,
    var time: Long = 0L
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. For example, a null latitude
     * was written as a single 0, so the read yields null and consumes no double.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readFloat(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(accuracy)
        parcel.writeString(address)
        // Nullable doubles are written as a presence flag followed by the value
        val latitude = this.latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeSerializable(locationDate)
        parcel.writeString(location_Date)
        val longitude = this.longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeFloat(speed)
        parcel.writeLong(time)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationDetails> {
        override fun createFromParcel(parcel: Parcel): LocationDetails {
            return LocationDetails(parcel)
        }

        override fun newArray(size: Int): Array<LocationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
