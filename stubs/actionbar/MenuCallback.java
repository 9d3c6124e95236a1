// Stand-in for an AppCompat menu callback marker.
package actionbar;

public interface MenuCallback {
}
