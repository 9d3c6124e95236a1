/*
 * Builds one of two values on demand, chosen by type: 0 gives a new P_2, and any other type builds
 * a q0.d_2 with a q_2(11) creator registered for EntryViewModel and returns its b() result.
 */
package app.navigation;

import S3.p_2;

import a4.q_2;

import androidx.lifecycle.P_2;

public final class EntryFactory implements R3.a_2 {
    public final int type;

    public EntryFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return new P_2();
            default:
                {
                    q0.d_2 builder = new q0.d_2(0);
                    q_2 creator = new q_2(11);
                    builder.a(p_2.a(EntryViewModel.class), creator);
                    return builder.b();
                }
        }
    }
}
