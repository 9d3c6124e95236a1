/*
 * Message event kinds, each carrying a fixed integer that a() returns for c_2.
 */
package app.messaging.analytics;

import q3.c_2;

public enum MessageEvent implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    private MessageEvent(int i) {
        this.number = i;
    }

    @Override
    public final int a() {
        return this.number;
    }
}
