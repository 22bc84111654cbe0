/* Stand-in for the Android support library's AppCompatActivity, which no reachable registry
 * serves: a FragmentActivity on the framework's Activity. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Lacks setSupportActionBar.
 */
public class AppCompatActivity extends FragmentActivity {
}
