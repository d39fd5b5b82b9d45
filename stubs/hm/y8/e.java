// Plain stand-in for outside code that cannot be had (hm.y8.e, called by SplashActivity): it does
// nothing.
package hm.y8;

import android.app.Activity;

public class e {
    public static void a(Activity activity) {
    }
}
