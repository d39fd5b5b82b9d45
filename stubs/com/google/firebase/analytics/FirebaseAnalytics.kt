// Plain stand-in for Firebase Analytics (an analytics service; Firebase is not served by the registry): events are accepted and go nowhere.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
