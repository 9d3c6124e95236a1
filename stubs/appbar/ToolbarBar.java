// Stand-in for AppCompat ToolbarActionBar.
package appbar;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class ToolbarBar {
    public final Window.Callback windowCallback;
    private final Toolbar toolbar;

    public ToolbarBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    /**
     * Unlike ToolbarActionBar, does not install menu callbacks first.
     */
    public Menu obtainMenu() {
        return toolbar.getMenu();
    }
}
