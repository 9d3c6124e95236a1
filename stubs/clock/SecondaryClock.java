// Stand-in for datatransport UptimeClock.
package clock;

public class SecondaryClock {
    public SecondaryClock(int kind) {
    }
}
