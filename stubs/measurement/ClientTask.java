// Stand-in for a Play services measurement service-client task.
package measurement;

public class ClientTask implements Runnable {
    public ClientTask(ServiceClient client, int kind) {
    }

    @Override
    public void run() {
    }
}
