package com.eldevan.tracker.activities.places

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification shown to the user, kept in the notifications table: time is when (epoch ms,
 * column timeStamp), data what it was about (a place name, a number and message, a device).
 */
@Entity(tableName = "notifications")
class NotificationModel {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var data: String? = null
    @ColumnInfo(name = "timeStamp")
    var time: Long = 0
    var title: String? = null
    var type: NotificationType? = null
}
