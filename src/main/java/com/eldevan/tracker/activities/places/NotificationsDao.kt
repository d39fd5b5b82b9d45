/*
 * Gives Room access to the notifications table, read once or observed through LiveData, with
 * pruning by timestamp.
 */
package com.eldevan.tracker.activities.places

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationsDao {


    @Query("SELECT * FROM notifications")
    fun getAll(): List<NotificationModel>

    @Query("SELECT * FROM notifications")
    fun getAllLive(): LiveData<List<NotificationModel>>


    /**
     * Removes rows at or before the cutoff, inclusive, and returns how many were deleted.
     */
    @Query("DELETE FROM notifications WHERE timeStamp <= :cutoffDate")
    fun deleteNotificationsOlderThan(cutoffDate: Long): Int

    @Query("DELETE FROM notifications")
    fun deleteAll()

    /**
     * Returns the new row id, or -1 when a conflicting row makes Room skip the insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(notificationModel: NotificationModel): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(notificationModel: NotificationModel)


    @Delete
    fun delete(notificationModel: NotificationModel)

}
