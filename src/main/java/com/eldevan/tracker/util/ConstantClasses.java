/*
 * Stateless helpers for activities: styling the status bar, checking for an active network and
 * checking whether the app is exempt from battery optimizations. Each reads a window or system
 * service from the passed-in context.
 */
package com.eldevan.tracker.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

public class ConstantClasses {
    /**
     * Sets light or dark status bar icons through both the compat controller and the older
     * visibility flag, then removes translucency and lays content out behind the bar.
     */
    public static void setStatusBar(Activity context, boolean isLight) {
        Window window = context.getWindow();
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(isLight);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (isLight) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Clearing FLAG_TRANSLUCENT_STATUS stops the system from drawing its own tinted status bar
        // over the window.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(lp);
        // ORs into the existing flag set, keeping the light or dark choice, so content is laid out
        // behind the status bar.
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network gives false; a network that is still connecting already counts as
        // connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        PowerManager powerManager = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If the service is unavailable the result stays false, as if battery optimizations
        // applied.
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return isIgnoring;
    }
}
