/*
 * Room database storing PlaceModel rows in savedLocations.db behind a single DAO, created lazily
 * as a process-wide singleton. The builder adds no migrations, so a version change lets Room wipe
 * and rebuild the tables, discarding saved places.
 */
package com.galvetro.trackmyphone.phonelocator.database.savedlocation

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.eldevan.tracker.activities.places.SavedLocationDao
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel

@Database(entities = [PlaceModel::class], version = 3, exportSchema = false)
abstract class SavedLocationDatabase : RoomDatabase() {
    abstract fun savedLocationDao(): SavedLocationDao?

    companion object {
        @Volatile
        private var db: SavedLocationDatabase? = null
        // The first check avoids locking after creation, and the second, made under the class
        // lock, ensures only one instance is ever built. @Volatile publishes it safely to other
        // threads, and the application context keeps the singleton from holding an activity.
        fun getInstance(context: Context): SavedLocationDatabase {
            if (db == null) {
                synchronized(SavedLocationDatabase::class) {
                    if (db == null) {
                        db = Room.databaseBuilder(context.applicationContext, SavedLocationDatabase::class.java, "savedLocations.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return db!!
        }
    }
}
