// Stand-in for RecyclerView's LayoutManager.
package recycler;

import android.view.View;

public abstract class ListLayoutManager {
    public int width;

    public abstract int getPaddingLeft();

    public abstract int getPaddingRight();

    public abstract View getChildAt(int index);
}
