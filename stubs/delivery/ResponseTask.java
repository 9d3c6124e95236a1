// Stand-in for Volley ExecutorDelivery.ResponseDeliveryRunnable.
package delivery;

import common.Reply;
import request.NetworkRequest;
import task.Completion;

public class ResponseTask implements Runnable {
    public final NetworkRequest request;
    public final Completion callback;

    public ResponseTask(NetworkRequest request, Reply response, Completion callback, int kind, boolean flag) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skips Volley's delivery of the response to the request.
        request.addMarker("done");
        if (callback != null) {
            callback.run();
        }
    }
}
