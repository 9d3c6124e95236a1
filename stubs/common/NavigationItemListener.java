// Stand-in for AndroidX Navigation UI's NavigationView item listener (setupWithNavController).
package common;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import navigation.ActionHandler;

public final class NavigationItemListener implements K2.f_2 {
    public final ActionHandler controller;
    public final NavigationView navigationView;

    /** kind is the shipped build's class-merge selector; it has no effect here. */
    public NavigationItemListener(ActionHandler controller, int kind, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    /** Goes to the item's destination and closes the drawer; false when there is none. */
    @Override
    public boolean a(MenuItem item) {
        boolean handled = controller.navigateFromMenu(item.getItemId());
        if (handled) {
            ViewParent parent = navigationView.getParent();
            // This only closes a DrawerLayout parent, while Navigation UI closes any Openable
            // parent and otherwise hides a bottom sheet.
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).b(navigationView, true);
            }
        }
        return handled;
    }
}
