// Stand-in for the Play services measurement service client (never bound here).
package measurement;

import android.content.ComponentName;

public class ServiceClient extends Component {
    public void onServiceDisconnected(ComponentName name) {
    }

    public boolean isServiceBound() {
        return false;
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo();
    }

    public void enqueue(Runnable task) {
    }
}
