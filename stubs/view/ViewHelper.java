// Stand-in for an AndroidX ViewCompat static map.
package view;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }
}
