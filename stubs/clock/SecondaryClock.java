// Stand-in for datatransport UptimeClock.
package clock;

public class SecondaryClock {
    public SecondaryClock(int kind) {
    }

    public long getTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
