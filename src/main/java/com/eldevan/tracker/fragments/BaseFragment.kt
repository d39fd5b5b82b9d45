/*
 * A base fragment that holds the Firebase Remote Config and Analytics instances, and returns
 * Remote Config after applying fetch settings and XML defaults.
 */
package com.eldevan.tracker.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.eldevan.tracker.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

abstract class BaseFragment: Fragment() {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    public var interval :Long=0;
    /**
     * Built during construction, when interval is still 0, so setting interval later does not
     * change it.
     */
    private val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval

    }
    public fun getRemoteConfig():FirebaseRemoteConfig{
        // Both calls start tasks that are not awaited, so the instance can be returned before they
        // finish; each call starts them again.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig;

    }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)

    }



}
