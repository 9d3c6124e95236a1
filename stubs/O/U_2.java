// Stand-in for AndroidX ViewCompat's static map.
package O;

import java.util.WeakHashMap;

public final class U_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private U_2() {
    }
}
