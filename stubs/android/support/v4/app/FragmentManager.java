/* Stand-in for the Android support library's FragmentManager, which no reachable registry
 * serves: it hands on to the framework's FragmentManager. */
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        // A framework-only Fragment throws ClassCastException here; the library's manager never
        // holds one.
        return (Fragment) manager.findFragmentById(id);
    }
}
