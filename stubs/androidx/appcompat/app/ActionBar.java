// Stand-in for AndroidX AppCompat ActionBar, over the framework action bar of a Toolbar.
package androidx.appcompat.app;

public class ActionBar {
    /** The framework action bar that the Toolbar provides. */
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayShowTitleEnabled(false): the app shows its own title view. */
    public void C() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
