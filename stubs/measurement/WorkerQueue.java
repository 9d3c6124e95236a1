// Stand-in for the Play services measurement worker, built on a main-looper Handler.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class WorkerQueue extends Component {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
