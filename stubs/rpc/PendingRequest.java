// Stand-in for a Play services Rpc pending reply.
package rpc;

import java.io.IOException;

public class PendingRequest {
    private boolean done;

    /** Fails the request unless it is already done; true when this call failed it. */
    public boolean tryFail(IOException e) {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
