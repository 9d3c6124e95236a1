package menu;

/** Drawer menu ids set by the main screen. */
public final class MenuItemIds {
    public static int upgradeItemId;
    public static int lastItemId;
    public static int firstItemId;

    private MenuItemIds() {
    }
}
