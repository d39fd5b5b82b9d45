/*
 * Shortcuts that return the DAOs of the saved-location and notifications Room databases, each
 * taken from that database's getInstance(context).
 */
package com.brameno.phonetrackerapp.util

import android.content.Context
import com.eldevan.tracker.activities.places.NotificationsDao
import com.eldevan.tracker.activities.places.SavedLocationDao
import com.galvetro.trackmyphone.phonelocator.database.notifications.NotificationsDatabase
import com.galvetro.trackmyphone.phonelocator.database.savedlocation.SavedLocationDatabase

fun getSavedLocationsDB(context: Context): SavedLocationDao =
    SavedLocationDatabase.getInstance(context).savedLocationDao()!!

fun Context.getNotificationsDB(): NotificationsDao = NotificationsDatabase.getInstance(this).notificationsDao()!!

/**
 * The extension above compiles to a static getNotificationsDB(Context), so this plain form needs
 * its own JVM name to avoid a clashing signature.
 */
@JvmName("getNotificationsDBIn")
fun getNotificationsDB(context: Context): NotificationsDao = context.getNotificationsDB()
