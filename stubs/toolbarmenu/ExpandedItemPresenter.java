// Stand-in for AppCompat Toolbar.ExpandedActionViewMenuPresenter.
package toolbarmenu;

import menuview.MenuEntry;

public class ExpandedItemPresenter {
    /** The item whose action view is expanded, if any. */
    public MenuEntry expandedItem;
}
