// Stand-in for Material's CarouselLayoutManager (the members the carousel helpers read).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** Width of the laid-out list. */
    public int n;

    /** isLayoutRtl: the list is laid out left to right. */
    public boolean E0() {
        // This is fixed at false, while Material's isLayoutRtl reads the view's layout direction.
        return false;
    }
}
