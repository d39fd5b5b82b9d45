// Plain stand-in for outside code that cannot be had (com.android.unitmdf.UnityPlayerNative, called by
// SplashActivity): it does nothing.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
