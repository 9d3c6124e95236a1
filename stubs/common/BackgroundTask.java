// Stand-in for FirebaseMessaging.getToken's background job.
package common;

import com.google.firebase.messaging.FirebaseMessaging;

public class BackgroundTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final t2.h source;

    public BackgroundTask(FirebaseMessaging messaging, int kind, t2.h source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.a.m(messaging.blockingGetToken());
        } catch (Exception e) {
            source.a.l(e);
        }
    }
}
