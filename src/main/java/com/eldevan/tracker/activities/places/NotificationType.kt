/*
 * Lists the kinds of events a notification can record.
 */
package com.eldevan.tracker.activities.places

enum class NotificationType {
    Location, Entering, Exiting, HopeMessage, SimRemoved
}
