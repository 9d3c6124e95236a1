// Stand-in for Material NavigationView.OnNavigationItemSelectedListener.
package K2;

import android.view.MenuItem;

public interface f_2 {
    /** onNavigationItemSelected: true to show the item as selected. */
    boolean a(MenuItem item);
}
