// Stand-in for Firebase Messaging's RemoteMessage.
package core;

import android.os.Bundle;

import java.util.Map;

import collection.DataMap;

public final class PushMessage {
    public Bundle bundle;
    public PushNotification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's own key/value pairs, without the transport's keys. */
    public Map<String, String> getData() {
        // Builds a new map on every call, where RemoteMessage keeps its first one.
        DataMap data = new DataMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
