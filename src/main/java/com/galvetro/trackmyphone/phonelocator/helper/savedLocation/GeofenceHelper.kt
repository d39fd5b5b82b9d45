/*
 * Registers and removes circular geofences for saved places through Google Play services.
 * addGeofence builds a circle around the place's coordinates that never expires and reports both
 * entering and leaving. It hands the circle to the geofencing client together with a broadcast
 * PendingIntent aimed at GeofenceBroadcastReceiver. removeGeofence drops it again by the place
 * name, so that name is the only key linking the two calls.
 */
package com.galvetro.trackmyphone.phonelocator.helper.savedLocation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import com.eldevan.tracker.activities.places.GeofenceBroadcastReceiver
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

class GeofenceHelper(private val context: Context) {

    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)
    val TAG = "mGeofenceHelperrr"
    /**
     * Request code 0 and the same explicit intent give every call the same PendingIntent, so all
     * geofences report to one receiver. On API 31 and above the intent must be mutable, because
     * Play services adds the triggering event to it.
     */
    private fun getPendingIntentGeofence(): PendingIntent {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, 0, intent, flag)
    }

     fun addGeofence(place: PlaceModel) {
        // The place name is the request ID, so adding a place whose name is already registered
        // replaces the earlier geofence. The radius taken from place.circle is in meters.
        val geofence: Geofence = Geofence.Builder()
            .setRequestId(place.name)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setCircularRegion(place.lat, place.lng, place.circle.toFloat())
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
        // INITIAL_TRIGGER_ENTER sends an entry event at once if the device is already inside the
        // circle when it is added.
        val geofenceRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()

        // Geofences are only registered when fine location is already granted
        if (ActivityCompat.checkSelfPermission(context,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        geofencingClient.addGeofences(geofenceRequest, getPendingIntentGeofence())
            .addOnSuccessListener { Log.d(TAG, "addGeofence: on success added") }
            .addOnFailureListener {
                Log.d(TAG, "addGeofence: onfailure")
            }
    }
     fun removeGeofence(place: PlaceModel) {
        // The removal matches only a geofence whose request ID equals this name exactly, so a
        // place renamed after it was added is not found.
        geofencingClient.removeGeofences(arrayListOf(place.name)).addOnSuccessListener {
            Log.d(TAG, "addGeofence: on success removee")
        }.addOnFailureListener {
            Log.d(TAG, "addGeofence: on failure removee")
        }
    }
}
