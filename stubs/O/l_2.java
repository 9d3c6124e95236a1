// Stand-in for AndroidX MenuCompat.
package O;

import android.view.Menu;

public final class l_2 {
    private l_2() {
    }

    /** setGroupDividerEnabled. */
    public static void a(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
