// Stand-in for AndroidX FragmentManager, built on the framework FragmentManager.
package fragment;

import android.app.FragmentManager;

public class FragmentCoordinator {
    private final FragmentManager manager;

    public FragmentCoordinator(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean executePendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
