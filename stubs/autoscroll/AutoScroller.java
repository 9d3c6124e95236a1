// Stand-in for AndroidX AutoScrollHelper on a list view.
package autoscroll;

import android.widget.ListView;

import dropdown.DropDownList;

public class AutoScroller {
    public DropDownList target;
    public ListView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return listView != null && listView.canScrollList((int) Math.signum(scroller.velocity));
    }
}
