/*
 * Mutable static holders for drawer menu ids; each reads 0 until the main screen assigns it.
 */
package menu;

/** Drawer menu ids set by the main screen. */
public final class MenuItemIds {
    public static int loginItemId;
    public static int settingItemId;
    public static int firstItemId;

    private MenuItemIds() {
    }
}
