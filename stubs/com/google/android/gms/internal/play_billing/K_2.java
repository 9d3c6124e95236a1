// Stand-in for Play Billing's shaded RegularImmutableList.
package com.google.android.gms.internal.play_billing;

public final class K_2 extends G_2 {
    /** The empty list. */
    public static final K_2 s = new K_2();

    private K_2() {
        super(new Object[0]);
    }
}
