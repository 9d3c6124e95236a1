// Stand-in for Play services measurement's flag cache version counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class P1_2 {
    public static final AtomicInteger i = new AtomicInteger();
}
