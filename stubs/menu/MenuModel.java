// Stand-in for AppCompat MenuBuilder.
package menu;

public class MenuModel {
    /** stopDispatchingItemsChanged. */
    public void pauseItemUpdates() {
    }

    /** startDispatchingItemsChanged. */
    public void resumeItemUpdates() {
    }

    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Does nothing, unlike MenuBuilder, which tells its presenters that the menu closed.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
