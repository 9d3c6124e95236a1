// Stand-in for the Play services measurement move-to-background task's data.
package measurement;

public class BackgroundTransition {
    public Listener listener;
    public long elapsedRealtime;
    public long timestampMillis;

    public static final class Listener {
        public Object tracker;
    }
}
