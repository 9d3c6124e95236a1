/*
 * Small Runnable whose opcode picks one startup action. Opcodes 0 and 1 do nothing, 3 loads
 * EmojiSupport inside a systrace section, and any value above 3 calls incrementAndGet on P1_2.i,
 * as the shared instance does.
 */
package app.betting.tasks;

import android.os.Trace;

import apiclient.ConnectionRegistry;

import com.google.android.gms.internal.measurement.P1_2;

import emoji.EmojiSupport;

import java.lang.reflect.Method;

import trace.TraceSupport;

public final class InitTask implements Runnable {
    private final void setUp() {

    }

    private final void tearDown() {

    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
            case 1:
                return;
            case 2:
                throw null;
            case 3: {
                try {
                    Method traceMethod = TraceSupport.traceMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped while EmojiSupport.instance is null.
                    if (EmojiSupport.instance != null) {
                       EmojiSupport.get().load();
                    }
                } finally {
                    Method traceMethod = TraceSupport.traceMethod;
                    // endSection sits in finally, so the section opened above closes even if load
                    // throws.
                    Trace.endSection();
                }
                break;
            }
            default: {
                P1_2.i.incrementAndGet();
                break;
            }
        }
    }

    public final int opcode;

    /**
     * Shared instance with opcode 4, which takes the default branch.
     */
    public static final app.betting.tasks.InitTask sharedTask = new app.betting.tasks.InitTask(4);


    public InitTask(int s) {
        this.opcode = s;
    }

    public InitTask(final ConnectionRegistry controller) {
       super();
        this.opcode = 2;
    }

}
