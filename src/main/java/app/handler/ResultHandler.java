/*
 * Binds a Handler to the looper passed in, so messages sent to it are handled on that looper's
 * thread.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler kept by a screen; kind 2 is the purchase screen's. */
public final class ResultHandler extends Handler {
    public ResultHandler(Object target, Looper looper, int kind) {
        super(looper);
    }
}
