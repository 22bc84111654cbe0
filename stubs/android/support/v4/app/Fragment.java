/* Stand-in for the Android support library's Fragment, which no reachable registry serves:
 * the framework's Fragment does the work. */
package android.support.v4.app;

/**
 * A framework Fragment here; the library's Fragment is its own class.
 */
public class Fragment extends android.app.Fragment {
}
