// Stand-in for AndroidX ViewDragHelper.
package dragging;

import android.view.View;

public class DragHelper {
    public int edgeSize;

    /**
     * Ignores the state, unlike ViewDragHelper, which stores it.
     */
    public void setDragState(int state) {
    }

    /** Moves the child to left, top at once; false as nothing is left to settle. */
    public boolean slideViewTo(View child, int left, int top) {
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
        return false;
    }
}
