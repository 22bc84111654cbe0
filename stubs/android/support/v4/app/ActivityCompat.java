/* Stand-in for the Android support library's ActivityCompat, which no reachable registry serves:
 * the framework's runtime permission request does the work. */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always the framework call; below API 23 the library instead reports current grants to
        // the callback.
        activity.requestPermissions(permissions, requestCode);
    }
}
