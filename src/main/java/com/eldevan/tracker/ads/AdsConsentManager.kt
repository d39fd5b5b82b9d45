package com.eldevan.tracker.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the User Messaging Platform whether ads may be requested, showing the consent form first
 * when one is required. The answer is kept in preferences so that every later screen can read it
 * through getConsentResult without asking UMP again.
 */
class AdsConsentManager(private val activity: Activity) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Calls back exactly once with canRequestAds. A failed info update still answers, with
     * whatever consent UMP holds from an earlier session.
     */
    fun requestUMP(onResult: (Boolean) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Shows the form only when consent is required and not yet given; otherwise the
                // listener runs at once.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    deliver(onResult)
                }
            },
            {
                deliver(onResult)
            }
        )
    }

    private fun deliver(onResult: (Boolean) -> Unit) {
        val canRequestAds = consentInformation.canRequestAds()
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_CAN_REQUEST_ADS, canRequestAds)
            .apply()
        onResult(canRequestAds)
    }

    companion object {
        private const val PREFS_NAME = "ads_consent"
        private const val KEY_CAN_REQUEST_ADS = "can_request_ads"

        /**
         * The last answer requestUMP stored; false until requestUMP has answered once.
         */
        @JvmStatic
        fun getConsentResult(context: Context): Boolean =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CAN_REQUEST_ADS, false)
    }
}
