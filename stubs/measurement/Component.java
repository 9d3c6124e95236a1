// Stand-in for a Play services measurement component base (host, thread and state checks).
package measurement;

public class Component {
    public Object host;

    public void checkWorkerThread() {
    }

    public void checkInitialized() {
    }
}
