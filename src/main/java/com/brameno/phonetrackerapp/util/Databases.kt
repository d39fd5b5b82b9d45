package com.brameno.phonetrackerapp.util

import android.content.Context
import com.eldevan.tracker.activities.places.NotificationsDao
import com.eldevan.tracker.activities.places.SavedLocationDao
import com.galvetro.trackmyphone.phonelocator.database.notifications.NotificationsDatabase
import com.galvetro.trackmyphone.phonelocator.database.savedlocation.SavedLocationDatabase

fun getSavedLocationsDB(context: Context): SavedLocationDao =
    SavedLocationDatabase.getInstance(context).savedLocationDao()!!

fun Context.getNotificationsDB_2(): NotificationsDao = NotificationsDatabase.getInstance(this).notificationsDao()!!

@JvmName("getNotificationsDB_2In")
fun getNotificationsDB_2(context: Context): NotificationsDao = context.getNotificationsDB_2()
