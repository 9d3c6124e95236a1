// Stand-in for AndroidX DifferentialMotionFlingTarget.
package scroll;

public interface FlingTarget {
    boolean scrollByFlingDistance(float distance);

    void abortScroll();

    float getX();
}
