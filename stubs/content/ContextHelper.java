// Stand-in for AndroidX ContextCompat.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
