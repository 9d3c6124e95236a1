// Stand-in for AndroidX ViewDragHelper.
package X;

public class e_2 {
    public boolean settling;

    /** continueSettling. */
    public boolean g() {
        return settling;
    }
}
