/*
 * Message types, each carrying a fixed integer number that a() reports through c_2.
 */
package app.messaging.analytics;

import q3.c_2;

public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int number;

    private MessageType(int i) {
        this.number = i;
    }

    @Override
    public final int a() {
        return this.number;
    }
}
