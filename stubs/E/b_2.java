// Stand-in for AndroidX ContextCompat.getColor.
package E;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** getColor: the color resource in the context's theme. */
    public static int a(Context context, int colorRes) {
        // Calls Context.getColor directly, which exists from API 23. ContextCompat.getColor falls
        // back to Resources.getColor on older versions.
        return context.getColor(colorRes);
    }
}
