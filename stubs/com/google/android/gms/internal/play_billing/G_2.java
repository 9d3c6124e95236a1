// Stand-in for Play Billing's shaded ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public class G_2 extends AbstractList<Object> {
    /** The empty iterator. */
    public static final E_2 p = new E_2();
    private final Object[] items;

    G_2(Object[] items) {
        this.items = items;
    }

    /** copyOf. */
    public static G_2 k(Collection<?> items) {
        // Accepts null elements, unlike Guava's copyOf, which throws.
        return new G_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
