// Stand-in for WindowInsetsCompat.Impl.
package view;

/**
 * Consumed is a settable flag, false by default.
 */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
