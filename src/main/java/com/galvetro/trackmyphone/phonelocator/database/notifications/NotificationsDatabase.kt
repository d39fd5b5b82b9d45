/*
 * Room database storing NotificationModel rows behind a single DAO, opened once per process
 * through getInstance. No migrations are added, so on a version change
 * fallbackToDestructiveMigration makes Room drop and recreate the tables, and stored notifications
 * are lost.
 */
package com.galvetro.trackmyphone.phonelocator.database.notifications

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.eldevan.tracker.activities.places.NotificationModel
import com.eldevan.tracker.activities.places.NotificationsDao

@Database(entities = [NotificationModel::class], version = 6, exportSchema = false)
abstract class NotificationsDatabase : RoomDatabase() {
    abstract fun notificationsDao(): NotificationsDao?

    companion object {
        @Volatile
        private var db: NotificationsDatabase? = null
        // Double-checked locking: the outer check skips the lock once the instance is built, and
        // the inner check stops two threads from both building it. @Volatile makes the stored
        // instance visible across threads, and the application context keeps the singleton from
        // holding an activity.
        fun getInstance(context: Context): NotificationsDatabase {
            if (db == null) {
                synchronized(NotificationsDatabase::class) {
                    if (db == null) {
                        db = Room.databaseBuilder(context.applicationContext, NotificationsDatabase::class.java, "notifications.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return db!!
        }
    }
}
