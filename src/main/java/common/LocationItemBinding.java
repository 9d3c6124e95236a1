/*
 * Inflates the main activity layout with no parent and collects its views. The DrawerLayout root
 * serves as both root and drawerLayout. The app bar is bound through AppBarBinding from the
 * included app_bar_main view, and the navigation view is found by id.
 */
package common;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galnerex.belsator.predictor2.R;
import com.google.android.material.navigation.NavigationView;

import ui.AppBarBinding;

/** The views of the main activity's layout. */
public final class LocationItemBinding {
    public final DrawerLayout root;
    public final AppBarBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    LocationItemBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.appBarMain = AppBarBinding.bind(root.findViewById(R.id.app_bar_main));
        this.navView = root.findViewById(R.id.nav_view);
    }

    public static LocationItemBinding inflate(LayoutInflater inflater) {
        return new LocationItemBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
