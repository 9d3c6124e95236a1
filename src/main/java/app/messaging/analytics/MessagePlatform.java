/*
 * Message platforms, each carrying a fixed integer number that a() returns for c_2.
 */
package app.messaging.analytics;

import q3.c_2;

public enum MessagePlatform implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    private MessagePlatform(int i) {
        this.number = i;
    }

    @Override
    public final int a() {
        return this.number;
    }
}
