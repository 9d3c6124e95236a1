// Stand-in for AndroidX DrawerLayout: a content view with drawer children that open over it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private int lockMode = LOCK_MODE_UNLOCKED;
    /** The children's touches were cancelled for a peek. */
    public boolean F;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A drawer is a child with a start, end, left or right layout_gravity; it starts closed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(View.GONE);
        }
    }

    private static boolean isDrawer(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & ~Gravity.CENTER_HORIZONTAL) != 0;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                int side = Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity,
                        getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (side == wanted) {
                    return child;
                }
            }
        }
        return null;
    }

    /** findDrawerWithGravity. */
    public View d(int gravity) {
        return findDrawer(gravity);
    }

    /** isDrawerOpen(drawer). */
    public static boolean k(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** getDrawerLockMode(drawer). */
    public int f(View drawer) {
        return lockMode;
    }

    /** closeDrawer(drawer, animate); a drawer locked open stays open. */
    public void b(View drawer, boolean animate) {
        if (lockMode != LOCK_MODE_LOCKED_OPEN) {
            drawer.setVisibility(View.GONE);
        }
    }

    /** Opens the drawer view unless drawers are locked closed. */
    public void openDrawer(View drawer) {
        if (lockMode != LOCK_MODE_LOCKED_CLOSED && isDrawer(drawer)) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        openDrawer(drawer);
    }

    /** Locks every drawer closed or open, or unlocks them. */
    public void setDrawerLockMode(int mode) {
        lockMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(mode == LOCK_MODE_LOCKED_OPEN ? View.VISIBLE
                        : mode == LOCK_MODE_LOCKED_CLOSED ? View.GONE : child.getVisibility());
            }
        }
    }

    /** A touch outside an open drawer closes it (the scrim), unless it is locked open. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && lockMode != LOCK_MODE_LOCKED_OPEN) {
            boolean closed = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && k(child)) {
                    Rect bounds = new Rect();
                    child.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        b(child, true);
                        closed = true;
                    }
                }
            }
            if (closed) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
