// Stand-in for AndroidX Navigation's NavDestination (a <fragment> of the graph).
package navigation;

public final class NavDestination {
    private final int id;
    private final CharSequence label;
    /** The android.app.Fragment subclass shown for this destination. */
    public final String className;

    public NavDestination(int id, CharSequence label, String className) {
        this.id = id;
        this.label = label;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
