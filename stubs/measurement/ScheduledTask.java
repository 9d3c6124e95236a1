// Stand-in for a Play services measurement delayed task.
package measurement;

public class ScheduledTask {
    public void cancel() {
    }
}
