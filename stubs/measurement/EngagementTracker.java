// Stand-in for the Play services measurement engagement tracker.
package measurement;

public class EngagementTracker {
    public final ScheduledTask timeout = new ScheduledTask();

    public void record(boolean force, boolean reportNow, long elapsedRealtime) {
    }
}
