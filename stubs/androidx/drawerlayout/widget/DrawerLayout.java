// Stand-in for AndroidX DrawerLayout.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the drawer view is open. */
    public static boolean k(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** The lock mode of the drawer view: 0 unlocked. */
    public int f(View drawer) {
        return 0;
    }

    /** Closes the drawer view. */
    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }
}
