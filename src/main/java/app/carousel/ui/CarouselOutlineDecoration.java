/*
 * Item decoration for a RecyclerView laid out by CarouselLayoutManager that draws one edge line
 * per entry in items. When D0() is true the line is vertical at x=0, otherwise horizontal at y=0.
 * The line's extent comes from the layout manager's CarouselState q, whose type chooses which
 * bounds are used. On every draw the stroke width is reset from a dimension resource, replacing
 * the constructor's 5px.
 */
package app.carousel.ui;

import G0.P_2;
import G0.S_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselOutlineDecoration extends P_2 {
    /**
     * Unmodifiable view, so entries cannot be added through this field.
     */
    public final List items = Collections.unmodifiableList(new ArrayList());
    public final Paint outlinePaint = new Paint();

    public CarouselOutlineDecoration() {
        this.outlinePaint.setStrokeWidth(5.0f);
        this.outlinePaint.setColor(-65281);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView) {
        // Read on each draw, so the width follows the current resources rather than the
        // constructor value.
        float dimension = recyclerView.getResources().getDimension(2131165425);
        Paint paint = this.outlinePaint;
        paint.setStrokeWidth(dimension);
        for (OutlineItem item : (List<OutlineItem>) this.items) {
            // Interpolates between magenta and blue with a ratio of 0
            float inverse = 1.0f - 0.0f;
            // With ratio 0 each channel is the magenta value: alpha 255*1.0 + 255*0 = 255, green
            // 0*1.0 + 0*0 = 0, and so on. The paint therefore ends up magenta.
            float alphaPart = Color.alpha(-65281) * inverse;
            float alpha = Color.alpha(-16776961) * 0.0f + alphaPart;
            float redPart = Color.red(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0f + redPart;
            float greenPart = Color.green(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0f + greenPart;
            float bluePart = Color.blue(-65281) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0f + bluePart)));
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).D0();
            int start = 0;
            if (drawVertical) {
                CarouselState startState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // Type 0 leaves the top at 0, and any other type takes it from F() on the state's
                // layout manager.
                switch (startState.type) {
                    case 0:
                        break;
                    default:
                        start = startState.layoutManager.F();
                        break;
                }
                float top = start;
                CarouselState endState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int bottom;
                // Type 0 ends at o, and any other type ends at o minus C().
                switch (endState.type) {
                    case 0:
                        bottom = endState.layoutManager.o;
                        break;
                    default: {
                        S_2 manager = endState.layoutManager;
                        bottom = manager.o - manager.C();
                        break;
                    }
                }
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                CarouselState startState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // The horizontal branch mirrors the vertical one with the types swapped. Type 0
                // starts at D(), and other types start at 0.
                switch (startState.type) {
                    case 0:
                        start = startState.layoutManager.D();
                        break;
                    default:
                        break;
                }
                float left = start;
                CarouselState endState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int right;
                // Type 0 ends at n minus E(), and other types end at n.
                switch (endState.type) {
                    case 0: {
                        S_2 manager = endState.layoutManager;
                        right = manager.n - manager.E();
                        break;
                    }
                    default:
                        right = endState.layoutManager.n;
                        break;
                }
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
