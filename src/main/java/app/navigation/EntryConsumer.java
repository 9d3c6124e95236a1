/*
 * A callback run with one u0.h entry: it sets o to true on both flags, then asks the NavController
 * to pop that entry using the saveState and popped values given at construction, and returns
 * F3.l_2.a.
 */
package app.navigation;

import R3.l_2;

public final class EntryConsumer implements l_2 {
    public final S3.l_2 firstFlag;
    public final S3.l_2 secondFlag;
    public final NavController handler;
    public final boolean saveState;
    public final G3.h popped;

    public EntryConsumer(S3.l_2 firstFlag, S3.l_2 secondFlag, NavController handler, boolean saveState, G3.h popped) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.saveState = saveState;
        this.popped = popped;
    }

    @Override
    public final Object h(Object e) {
        final u0.h entry = (u0.h)e;
        // The flags are set before the pop, so they are already true even if the pop throws.
        this.firstFlag.o = true;
        this.secondFlag.o = true;
        this.handler.popEntryFromBackStack(entry, this.saveState, this.popped);
        return F3.l_2.a;
    }
}
