/*
 * Handles geofence transition broadcasts from Google Play services location. It reads the
 * GeofencingEvent, stops on a missing event, an error or a missing request id, and keeps only the
 * first triggering geofence. On an IO coroutine it looks up the saved place whose id matches that
 * request id. When the lookup finishes it switches to the main thread and raises an enter or exit
 * notification if the place enables that kind, then asks GeofenceHelper to remove the place's
 * geofence. A notification record with the place name and current time is then stored on a
 * background thread. place_model carries the lookup result from the IO block to the completion
 * handler.
 */
package com.eldevan.tracker.activities.places

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.galvetro.trackmyphone.phonelocator.helper.savedLocation.GeofenceHelper
import com.galvetro.trackmyphone.phonelocator.helper.savedLocation.MyNotifications
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.brameno.phonetrackerapp.util.ensureBackgroundThread
import com.brameno.phonetrackerapp.util.getNotificationsDB
import com.brameno.phonetrackerapp.util.getSavedLocationsDB

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeofenceBroadcastReceiver: BroadcastReceiver() {

    /**
     * Receives incoming intents.
     *
     * @param context the application context.
     * @param intent  the incoming intent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Starts as a non-null placeholder; the IO block replaces it with the matching place or
        // sets it to null when none matches.
        var place_model: PlaceModel? = PlaceModel()
        val geofencingEvent: GeofencingEvent? = GeofencingEvent.fromIntent(intent)

        if (geofencingEvent == null) {
            Log.d("GeofenceBroadcastReceiver", "Geofence Error No Geofence Event")
            return
        }

        if(geofencingEvent.hasError()) {
            val errorMessage = geofencingEvent.errorCode.toString()
            Log.d("GeofenceBroadcastReceiver", "Geofence Error $errorMessage")
            return
        }

        Log.d("GeofenceBroadcastReceiver", "Geofence Event available")

        // Only the first triggering geofence is used; any others in the same event are not
        // handled.
        val geofence: Geofence? = geofencingEvent.triggeringGeofences?.get(0)

        val geofenceTransition = geofencingEvent.geofenceTransition

        if (geofence == null ||geofence.requestId==null) {
            Log.d("GeofenceBroadcastReceiver", "Geofence request id =null")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            if(getSavedLocationsDB(context).getPlace(geofence.requestId).isNotEmpty())
                place_model = getSavedLocationsDB(context).getPlace(geofence.requestId!!)[0]
            else
                place_model=null
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                place_model?.let {
                    val geofence_transition=geofenceTransition
                    val notificationModel= NotificationModel()
                    notificationModel.data = it.name
                    notificationModel.time = Date().time
                    // An enter notification needs both an ENTER transition and
                    // isEnterNotification; for example, an EXIT transition on a place with
                    // isExitNotification false matches neither branch.
                    if(geofence_transition == Geofence.GEOFENCE_TRANSITION_ENTER && it.isEnterNotification) {
                        notificationModel.title="Entered ${it.name}"
                        notificationModel.type=NotificationType.Entering
                        MyNotifications.enterPlaceNotification(context, it)
                        // Removal happens only after a notification is shown, so a place whose
                        // flag is off for the transition keeps its geofence.
                        GeofenceHelper(context).removeGeofence(it)
                        Log.d("GeofenceBroadcastReceiver", "Geofence Entered....")
                    }else if(geofence_transition == Geofence.GEOFENCE_TRANSITION_EXIT && it.isExitNotification) {
                        notificationModel.title="Exited ${it.name}"
                        notificationModel.type=NotificationType.Exiting
                        MyNotifications.exitPlaceNotification(context, it)
                        GeofenceHelper(context).removeGeofence(it)
                        Log.d("GeofenceBroadcastReceiver", "Geofence Exited....")
                    }

                    // The record is stored even when neither branch matched, in which case it has
                    // only data and time set.
                    ensureBackgroundThread {
                        getNotificationsDB(context).insertOrUpdate(notificationModel)
                    }
                }
            }
        }
    }
}
