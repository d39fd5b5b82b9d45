// Plain stand-in for outside code that cannot be had (hm.mod.update.up, called by SplashActivity):
// it does nothing.
package hm.mod.update;

import android.app.Activity;

public class up {
    public static void process(Activity activity) {
    }
}
