/*
 * Pairs a carousel layout manager with a type and a position; getOffset returns 0 for type 0, and
 * for other types returns n when E0() is true, else 0.
 */
package app.carousel.ui;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselState {
    public CarouselLayoutManager layoutManager;
    public final int position;
    public int type;

    public final int getOffset() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return this.layoutManager.E0() ? this.layoutManager.n : 0;
        }
    }

    public CarouselState(CarouselLayoutManager carouselLayoutManager, int i) {
        // Position is derived from the type: type 1 gives position 0 and any other type gives
        // position 1.
        this(i == 1 ? 0 : 1);
        this.type = i;
        this.layoutManager = carouselLayoutManager;
    }

    public CarouselState(int i) {
        this.position = i;
    }
}
