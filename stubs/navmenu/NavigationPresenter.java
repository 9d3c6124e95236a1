// Stand-in for Material NavigationMenuPresenter (the item-click part).
package navmenu;

public class NavigationPresenter {
    public NavigationAdapter adapter;
    public NavigationMenu menuBuilder;

    /** updateMenuView: nothing is drawn by this stand-in. */
    public void refresh() {
    }
}
