// Stand-in for Material NavigationMenuPresenter.NavigationMenuAdapter.
package navmenu;

import menuview.MenuEntry;

public class NavigationAdapter {
    /** While true, item changes do not rebuild the rows. */
    public boolean updatesSuspended;

    public void setCheckedItem(MenuEntry item) {
        item.item.setChecked(true);
    }
}
