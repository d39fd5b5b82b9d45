/*
 * Loads and shows one AdMob interstitial, shared across the app through the getInstance singleton.
 * loadintertialads either shows an already loaded ad or starts a load and puts up a waiting
 * dialog. When the load finishes, the dialog is closed and the ad is shown if the app is in the
 * foreground. However the ad ends (dismissed, failed to show or failed to load), the stored
 * MyCallback runs once and is cleared, so callers continue inside that callback. Every Context
 * passed in is cast to Activity, so it must be one.
 */
package com.eldevan.tracker.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eldevan.tracker.R;
import com.eldevan.tracker.util.WaitingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FullAd {
    private static FullAd mInstance = null;
    /**
     * Set while an ad is shown or about to be, and cleared when it is dismissed or fails; it is
     * static, so any caller can read it.
     */
    public static boolean isAdLoadedOnce = false;
    /**
     * Holds the loaded ad until it is shown and dismissed, after which it is set to null so the
     * next call loads a fresh one.
     */
    public InterstitialAd mInterstial;
    AdRequest adRequest;
    MyCallback myCallback = null;

    public static FullAd getInstance() {
        if (mInstance == null) {
            mInstance = new FullAd();
        }
        return mInstance;
    }

    public void loadintertialads(Context context, MyCallback myCallback) {
        // A cached ad is shown at once without a new request.
        if (mInterstial != null) {
            displayInterstitial(context, myCallback);
            return;
        }
        this.myCallback = myCallback;
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interistitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstial = interstitialAd;
                WaitingDialog.dismissDialog((Activity) context);
                // If the app went to the background during the load, the ad stays cached and is
                // shown by the next display call.
                if (mInterstial != null && !isAppIsInBackground(context)) {
                    isAdLoadedOnce = true;
                    mInterstial.show((Activity) context);
                }
                mInterstial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isAdLoadedOnce = false;
                        mInterstial = null;
                        // Clearing the callback after calling it stops it from running twice for
                        // the same ad.
                        if (FullAd.this.myCallback != null) {
                            FullAd.this.myCallback.callbackCall();
                            FullAd.this.myCallback = null;
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstial = null;
                        isAdLoadedOnce = false;
                        WaitingDialog.dismissDialog((Activity) context);
                        if (FullAd.this.myCallback != null) {
                            FullAd.this.myCallback.callbackCall();
                            FullAd.this.myCallback = null;
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isAdLoadedOnce = true;
                        WaitingDialog.dismissDialog((Activity) context);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoadedOnce = false;
                WaitingDialog.dismissDialog((Activity) context);
                // Calling back on a load failure lets the caller go on as if the ad had been
                // closed.
                if (FullAd.this.myCallback != null) {
                    FullAd.this.myCallback.callbackCall();
                    FullAd.this.myCallback = null;
                }
            }
        });
        // The ad is normally still null here, so this only shows the waiting dialog until
        // onAdLoaded or onAdFailedToLoad closes it.
        displayInterstitial(context, this.myCallback);
    }


    /**
     * Replaces any earlier callback with the one given, then shows either the cached ad or a
     * waiting dialog.
     */
    public void displayInterstitial(Context mContext, MyCallback callback) {
        this.myCallback = callback;
        if (mInterstial == null) {
            WaitingDialog.showDialog((Activity) mContext);
        } else {
            isAdLoadedOnce = true;
            mInterstial.show((Activity) mContext);
        }
    }

    public static boolean isInternetOn(Context con) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected or connecting on network type 0 or 1 counts as online; every other
        // combination, including the else branch, returns false.
        if (stateOf(connectivityManager, 0) == NetworkInfo.State.CONNECTED || stateOf(connectivityManager, 0) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager, 1) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager, 1) == NetworkInfo.State.CONNECTED) {
            connected = true;
            return connected;
        } else if (stateOf(connectivityManager, 0) != NetworkInfo.State.DISCONNECTED) {
            if (stateOf(connectivityManager, 1) != NetworkInfo.State.DISCONNECTED) {
                return connected;
            }
        }
        return connected;
    }

    /**
     * A type with no NetworkInfo is treated as disconnected, which keeps the checks above free of
     * nulls.
     */
    private static NetworkInfo.State stateOf(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    // The app counts as foreground when one of its packages runs in a foreground process.
    public boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * Called once when the ad flow ends, whether or not an ad was shown.
     */
    public interface MyCallback {
        void callbackCall();
    }
}
