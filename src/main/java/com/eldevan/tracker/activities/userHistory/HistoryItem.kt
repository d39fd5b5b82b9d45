package com.eldevan.tracker.activities.userHistory

/**
 * One row of a member's location history: where and when it was recorded (read from
 * historyList/<id>), plus the address, avatar and battery the screen fills in before showing it.
 * The no-argument constructor lets Firebase build it from a snapshot.
 */
class HistoryItem {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var timeUpdate: Long = 0
    var adress: String? = null
    var Battaery: String? = null

    // A plain field, since UserHistoryAdapter (Java) reads it directly.
    @JvmField
    var avatar: String? = null
}
