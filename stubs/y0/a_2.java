// Stand-in for AndroidX Navigation UI's ActionBarOnDestinationChangedListener.
package y0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import Y1.l_2;

import g.j_2;

import navigation.ActionHandler;
import navigation.NavDestination;

public final class a_2 implements ActionHandler.OnDestinationChangedListener {
    public final j_2 activity;
    public final l_2 configuration;

    public a_2(j_2 activity, l_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    /** Sets the action bar title to the label, and the drawer button or the up arrow. */
    @Override
    public void onDestinationChanged(ActionHandler controller, NavDestination destination, Bundle arguments) {
        // Floating-window destinations are not skipped here, unlike the real listener.
        ActionBar actionBar = activity.m();
        if (actionBar == null) {
            return;
        }
        if (destination.getLabel() != null) {
            // The label is set as is; the real listener fills {argument} placeholders from the
            // arguments.
            actionBar.bar.setTitle(destination.getLabel());
        }
        boolean topLevel = configuration.topLevelDestinations.contains(destination.getId());
        if (topLevel && configuration.openableLayout == null) {
            actionBar.bar.setDisplayHomeAsUpEnabled(false);
            return;
        }
        actionBar.bar.setDisplayHomeAsUpEnabled(true);
        // A fixed three-bar icon or the default up arrow; the real listener animates one
        // DrawerArrowDrawable between both.
        actionBar.bar.setHomeAsUpIndicator(topLevel ? new DrawerIcon() : null);
        actionBar.bar.setHomeActionContentDescription(topLevel ? "Open navigation drawer" : "Navigate up");
    }

    /** Three bars: the drawer button. */
    static final class DrawerIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawerIcon() {
            paint.setColor(0xffffffff);
        }

        @Override
        public void draw(Canvas canvas) {
            float width = getBounds().width();
            float height = getBounds().height();
            float bar = height / 12f;
            for (int i = 0; i < 3; i++) {
                float top = getBounds().top + height * (0.3f + 0.2f * i) - bar / 2f;
                canvas.drawRect(getBounds().left + width * 0.2f, top, getBounds().left + width * 0.8f, top + bar, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return 72;
        }

        @Override
        public int getIntrinsicHeight() {
            return 72;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
