// Stand-in for AndroidX ViewCompat (its animator map only).
package compat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
