// Stand-in for AppCompat MenuItemImpl, over a framework menu item.
package menuview;

import android.view.MenuItem;

public class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }

    public boolean isCheckable() {
        return item.isCheckable();
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
