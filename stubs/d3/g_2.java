// Stand-in for FirebaseApp.
package d3;

public class g_2 {
    private static final g_2 DEFAULT = new g_2();

    /** getInstance. */
    public static g_2 b() {
        return DEFAULT;
    }
}
