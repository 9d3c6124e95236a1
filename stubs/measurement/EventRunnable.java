// Stand-in for a Play services measurement event-manager task.
package measurement;

public class EventRunnable implements Runnable {
    public EventRunnable(EventManager manager, int kind) {
    }

    @Override
    public void run() {
    }
}
