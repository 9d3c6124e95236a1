/*
 * Starts its own thread on construction and calls the listener's onTimeout if the latch is not
 * counted down within the timeout, or if the wait is interrupted. The listener is held weakly, so
 * a listener no longer referenced elsewhere is skipped rather than kept alive.
 */
package app.belsator.sync;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
	public final WeakReference<TimeoutListener> targetRef;
	public final long timeoutMillis;
	public final CountDownLatch latch;
	public boolean timedOut;

	public TimeoutWatchdog(TimeoutListener listener, long timeout) {
		this.targetRef = new WeakReference<TimeoutListener>(listener);
		this.timeoutMillis = timeout;
		this.latch = new CountDownLatch(1);
		this.timedOut = false;
		// Starting last lets the new thread see every field already assigned.
		this.start();
	}

	public final void run() {
		WeakReference targetRef = this.targetRef;

		try {
			if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
				TimeoutListener listener = (TimeoutListener) targetRef.get();
				if (listener != null) {
					listener.onTimeout();
					this.timedOut = true;
				}
			}
		} catch (InterruptedException e) {
			TimeoutListener listener = (TimeoutListener) targetRef.get();
			if (listener != null) {
				listener.onTimeout();
				this.timedOut = true;
			}
		}
	}
}
