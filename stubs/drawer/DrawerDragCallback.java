// Stand-in for AndroidX DrawerLayout.ViewDragCallback.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import dragging.DragHelper;

public class DrawerDragCallback {
    public DrawerLayout drawerLayout;
    public DragHelper dragHelper;
    public int gravity;
}
