// Stand-in for AndroidX FragmentManager's pending launches.
package fragment;

import android.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentRegistry {
    public final ArrayDeque<LaunchInfo> launchedFragments = new ArrayDeque<>();
    public final Store store = new Store();

    /** The active fragments by their who-key. */
    public static class Store {
        public final Map<String, Fragment> active = new HashMap<>();

        public Fragment findActiveFragment(String who) {
            return active.get(who);
        }
    }
}
