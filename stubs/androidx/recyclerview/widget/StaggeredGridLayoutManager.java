// Stand-in for AndroidX StaggeredGridLayoutManager.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** checkForGaps: the stand-in list lays its items out in one line, so there are none. */
    public boolean D0() {
        return false;
    }
}
