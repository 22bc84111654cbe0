/* Stand-in for the Android support library's FragmentActivity, which no reachable registry
 * serves: its fragment manager hands on to the framework's. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper each call; the library keeps one manager of its own.
        return new FragmentManager(getFragmentManager());
    }
}
