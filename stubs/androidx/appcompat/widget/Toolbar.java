// Stand-in for AndroidX AppCompat Toolbar, built on the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The presenter of an expanded action view (collapsed by the collapse button). */
    public toolbarmenu.ExpandedItemPresenter d0;

    /** showOverflowMenu. */
    public boolean v() {
        return showOverflowMenu();
    }
}
