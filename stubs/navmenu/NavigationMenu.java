// Stand-in for AppCompat MenuBuilder, over a framework menu.
package navmenu;

import android.view.Menu;

import menuview.MenuEntry;

public class NavigationMenu {
    public final Menu menu;

    public NavigationMenu(Menu menu) {
        this.menu = menu;
    }

    /** Performs the item's action; true when it was performed. */
    public boolean performItemAction(MenuEntry item, NavigationPresenter presenter, int flags) {
        return item != null && menu.performIdentifierAction(item.item.getItemId(), flags);
    }
}
