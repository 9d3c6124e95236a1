// Stand-in for AndroidX WindowInsetsCompat.
package view;

/**
 * Top inset is a plain field, unlike WindowInsetsCompat's platform-derived value.
 */
public class WindowInsetsState {
    public final InsetsImpl impl = new InsetsImpl();
    public int topInset;

    public int getTopInset() {
        return topInset;
    }
}
