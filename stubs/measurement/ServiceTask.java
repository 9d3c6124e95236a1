// Stand-in for a Play services measurement service call.
package measurement;

public class ServiceTask implements Runnable {
    public ServiceTask(ServiceClient client, AppInfo appInfo, int kind) {
    }

    @Override
    public void run() {
    }
}
