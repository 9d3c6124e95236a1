// Stand-in for AndroidX Navigation UI's NavigationView destination listener.
package navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import navigation.ActionHandler;
import navigation.NavDestination;

public final class NavViewDestinationListener implements ActionHandler.OnDestinationChangedListener {
    public final WeakReference<NavigationView> navigationView;

    public NavViewDestinationListener(WeakReference<NavigationView> navigationView, ActionHandler controller) {
        this.navigationView = navigationView;
    }

    /** Checks the drawer item whose id is the destination's. */
    @Override
    public void onDestinationChanged(ActionHandler controller, NavDestination destination, Bundle arguments) {
        NavigationView view = navigationView.get();
        if (view == null) {
            controller.removeListener(this);
            return;
        }
        MenuItem item = find(view.getMenu(), destination.getId());
        if (item != null && item.isCheckable()) {
            item.setChecked(true);
        }
    }

    private static MenuItem find(Menu menu, int id) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == id) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem found = find(item.getSubMenu(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
