/*
 * Smooth scroller whose behaviour is fixed by the constructor used. The context-only constructor
 * sets mode 1, so d() returns 100 divided by densityDpi (160 dpi gives 0.625) and every other
 * override defers to the superclass. The constructor taking a layout manager sets mode 0, so f()
 * returns null, b() and c() return 0, and d() uses the superclass.
 */
package app.carousel.ui;

import G0.z_2;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends z_2 {
    public final int mode;

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        float f;
        switch (this.mode) {
            case 1:
                f = 100.0f;
                return f / ((float) displayMetrics.densityDpi);
            default:
                return super.d(displayMetrics);
        }
    }

    @Override
    public PointF f(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.f(i);
        }
    }

    @Override
    public int b(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override
    public int c(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.c(view, i);
        }
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }
}
