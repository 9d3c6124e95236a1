// Stand-in for Firebase Messaging's RemoteMessage.Notification.
package core;

import app.belsator.data.DataWrapper;

public final class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(DataWrapper params) {
        title = params.getValue("gcm.n.title");
        body = params.getValue("gcm.n.body");
    }
}
