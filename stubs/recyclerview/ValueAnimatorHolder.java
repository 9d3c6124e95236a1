// Stand-in for the AndroidX RecyclerView fast scroller's show/hide animation state.
package recyclerview;

import android.animation.ValueAnimator;

public class ValueAnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /** 0 out, 1 fading in, 2 in, 3 fading out. */
    public int animationState;
}
