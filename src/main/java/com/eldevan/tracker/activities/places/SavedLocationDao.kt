/*
 * Gives Room access to PlaceModel rows: full reads, lookups by name or location_id, renaming,
 * inserts and deletes.
 */
package com.eldevan.tracker.activities.places

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel

@Dao
interface SavedLocationDao {

    @get:Query("SELECT * FROM PlaceModel")
    val all: List<PlaceModel>

    @get:Query("SELECT * FROM PlaceModel")
    val allLive: LiveData<List<PlaceModel>>

    /**
     * LIKE treats the argument as a pattern: without % or _ it compares whole values, and SQLite's
     * LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM PlaceModel WHERE name LIKE :name ")
    fun getPlace(name: String): List<PlaceModel>

    @Query("SELECT * FROM PlaceModel WHERE location_id LIKE :name ")
    fun getPlaceId(name: String): List<PlaceModel>

    /**
     * Uses = rather than LIKE, so the old name must match exactly, case included, and every row
     * with that name is renamed.
     */
    @Query("UPDATE PlaceModel SET name = :newName WHERE name = :name")
    fun changeName(name: String, newName: String)


    /**
     * Emits at most one row, or null when none matches.
     */
    @Query("SELECT * FROM PlaceModel WHERE location_id LIKE :userName LIMIT 1")
    fun getUserByName(userName: String): LiveData<PlaceModel?>


    @Query("DELETE FROM PlaceModel ")
    fun deleteAll()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(placeModel: PlaceModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(placeModel: PlaceModel)

    @Delete
    fun delete(placeModel: PlaceModel)

}
