// Stand-in for AndroidX LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private int orientation;

    /** The shipped build's constructor: orientation only (1 vertical, 0 horizontal). */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    /** setOrientation. */
    public void c1(int orientation) {
        this.orientation = orientation;
        if (list != null) {
            list.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    @Override
    void attach(RecyclerView list) {
        super.attach(list);
        c1(orientation);
    }
}
