/*
 * Walks the r.j_2 held in source.c by index, returning each v_2 and allowing removal of the one
 * last returned. position starts at -1, so the first next() reads index 0, and hasNext compares
 * position + 1 with e().
 */
package app.navigation;

import U1.n_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import u0.v_2;

public final class EntryIterator implements Iterator, T3.a_2 {
    public boolean canRemove;
    public final n_2 source;
    public int position;

    public EntryIterator(n_2 source) {
        this.source = source;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.position + 1 < ((r.j_2)this.source.c).e();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // Set by every successful next(); remove() needs it and then clears it, so two removes in
        // a row throw IllegalStateException.
        this.canRemove = true;
        r.j_2 nodes = (r.j_2)this.source.c;
        int n = this.position + 1;
        this.position = n;
        return (v_2)nodes.f(n);
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        r.j_2 nodes = (r.j_2)this.source.c;
        int pos = this.position;
        v_2 navDest = (v_2)nodes.f(pos);
        // The destination's q is cleared before its slot is marked deleted.
        navDest.q = null;

        // mark the slot as deleted unless it already is
        pos = this.position;
        // The slot is marked with the r.h.b marker and nodes.o is set to true instead of shifting
        // the array; a slot that already holds the marker is left alone.
        Object cur = nodes.q[pos];
        Object deleted = r.h.b;
        if (cur != deleted) {
            Object[] values = nodes.q;
            values[pos] = deleted;
            nodes.o = true;
        }

        // Stepping back one makes the following next() read index pos again.
        --this.position;
        this.canRemove = false;
    }
}
