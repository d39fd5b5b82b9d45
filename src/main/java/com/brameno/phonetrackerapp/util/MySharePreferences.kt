/*
 * Keeps one boolean under the key get_started in a private preferences file with the same name,
 * opening that file on every get and set.
 */
package com.brameno.phonetrackerapp.util

import android.content.Context
import android.content.SharedPreferences

class MySharePreferences(private val context: Context) {
    var appStarted: Boolean
        get() = context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
            .getBoolean("get_started", false)
        set(appStarted) {
            val share: SharedPreferences = context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            )
            val editor = share.edit()
            editor.putBoolean("get_started", appStarted)
            editor.apply()
            // After apply queues the write, commit also writes on the calling thread; its success
            // result is not used.
            editor.commit()
        }


    companion object {

        const val PREFS_NAME = "get_started"

    }
}
