// Stand-in for AndroidX AutoScrollHelper.ClampedScroller.
package autoscroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float velocity;
    public int rampDownDuration = 500;

    /** The ramp value at a time: level until stopTime, then down to 0 over rampDownDuration. */
    public float valueAt(long time) {
        // No ramp-up: AutoScrollHelper climbs from 0 toward 0.5.
        if (stopTime < 0 || time < stopTime) {
            return 0.5f;
        }
        return Math.max(0f, stopValue * (1f - (float) (time - stopTime) / rampDownDuration));
    }
}
