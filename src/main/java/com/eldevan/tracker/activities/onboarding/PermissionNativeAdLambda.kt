/*
 * A singleton function object doing the same work as the permission-ad callback, usable wherever a
 * (NativeAd?) -> Unit is expected. It ignores null and assigns a non-null ad to AppController's
 * permissionNativeAd on Dispatchers.Main.
 */
package com.eldevan.tracker.activities.onboarding

import android.util.Log
import com.eldevan.tracker.AppController
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PermissionNativeAdLambda : (NativeAd?) -> Unit {

    override fun invoke(ad: NativeAd?) {
        if (ad != null) {
            CoroutineScope(Dispatchers.Main).launch {
                AppController.instance?.permissionNativeAd?.value = ad
                Log.e("TAG", "loadPermissionNativeAds: ${ad}")
            }
        }
    }
}
