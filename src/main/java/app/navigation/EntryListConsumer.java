/*
 * A callback run for each u0.h entry: it sets firstFlag.o to true, takes the run of entries from
 * index.o up to and including this entry, moves index.o past it, and adds the entry to the back
 * stack through navigator.addEntryToBackStack with that run.
 */
package app.navigation;

import G3.s_2;

import R3.l_2;

import S3.m_2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import u0.v_2;

public final class EntryListConsumer implements l_2 {
    public final S3.l_2 firstFlag;
    public final ArrayList entries;
    public final m_2 index;
    public final NavController navigator;
    public final Bundle args;

    public EntryListConsumer(S3.l_2 firstFlag, final ArrayList entries, m_2 index, NavController navigator, Bundle args) {
        this.firstFlag = firstFlag;
        this.entries = entries;
        this.index = index;
        this.navigator = navigator;
        this.args = args;
    }

    @Override
    public final Object h(Object e) {
        final u0.h navbackStackEntry = (u0.h)e;
        this.firstFlag.o = true;

        // Example: index.o 1 with the entry at position 3 gives subList(1, 4), entries 1 to 3, and
        // index.o becomes 4. subList is a view backed by entries and throws if index.o is past the
        // entry. An entry not in the list gets s_2.o and leaves index.o unchanged.
        int entryIndex = this.entries.indexOf(navbackStackEntry);
        List leftState;
        if(entryIndex != -1) {
            int end = entryIndex + 1;
            leftState = this.entries.subList(this.index.o, end);
            this.index.o = end;
        } else {
            leftState = s_2.o;
        }

        v_2 destination = navbackStackEntry.p;
        this.navigator.addEntryToBackStack(destination, this.args, navbackStackEntry, leftState);
        return F3.l_2.a;
    }
}
