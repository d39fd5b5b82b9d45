package com.galvetro.trackmyphone.phonelocator.models.addPlaces

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved place watched by a geofence: name is the geofence request id, circle its radius in
 * metres, and the two flags say whether entering and leaving are notified.
 */
@Entity(tableName = "PlaceModel")
class PlaceModel {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String = ""
    @ColumnInfo(name = "location_id")
    var locationId: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var circle: Int = 0
    var isEnterNotification: Boolean = false
    var isExitNotification: Boolean = false

    override fun toString(): String =
        "PlaceModel(id=$id, name=$name, locationId=$locationId, lat=$lat, lng=$lng, circle=$circle, " +
            "isEnterNotification=$isEnterNotification, isExitNotification=$isExitNotification)"
}
