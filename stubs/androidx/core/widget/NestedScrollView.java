// Stand-in for AndroidX NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public final OverScroller r;

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new OverScroller(context);
    }

    /** Flings with the given velocity. */
    public void j(int velocityY) {
        fling(velocityY);
    }

    public float getVerticalScrollFactorCompat() {
        return 1f;
    }
}
