// Stand-in for AndroidX MenuProvider.
package O;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface p_2 {
    /** onMenuItemSelected: true when the item is handled. */
    boolean a(MenuItem item);

    /** onCreateMenu. */
    void c(Menu menu, MenuInflater inflater);
}
