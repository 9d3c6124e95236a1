// Stand-in for datatransport WallTimeClock.
package timing;

public class PrimaryClock {
    public PrimaryClock(int kind) {
    }
}
