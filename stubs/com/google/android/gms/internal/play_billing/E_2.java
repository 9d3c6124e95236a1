// Stand-in for Play Billing's shaded ImmutableList empty iterator (only the type is named).
package com.google.android.gms.internal.play_billing;

public final class E_2 {
    E_2() {
    }
}
