/*
 * Callback h takes a t_2 value and returns F3.l_2.a. It first checks the owner's pendingOperations
 * for an entry whose o equals this fragment's tag. If there is none and the value is non-null, it
 * calls d on the manager from fragment.p() and reads that manager's lifecycle. When that
 * lifecycle's state is at least CREATED, it registers an observer that owner.observerFactory
 * builds from state.
 */
package app.fragment;

import R3.l_2;

import androidx.lifecycle.o_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;
import java.util.Objects;

import l0.U_2;
import l0.v_2;

public final class StateUpdateHandler implements l_2 {
    public final FragmentTracker owner;
    public final v_2 fragment;
    public final u0.h state;

    public StateUpdateHandler(
        final FragmentTracker owner,
        final v_2 fragment,
        final u0.h state
    ) {
        this.owner = owner;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object h(final Object p0) {
        t_2 value = (t_2) p0;

        FragmentTracker localOwner = owner;
        ArrayList list = localOwner.pendingOperations;

        v_2 localFragment = fragment;
        // Set when a pending entry's o equals the fragment tag. Objects.equals also matches two
        // nulls. When set, registration below is skipped.
        boolean useFirstOption = false;

        // a pending operation for this fragment's tag means it is still being handled
        if (!list.isEmpty()) {
            for (Object element : list) {
                F3.f_2 pair = (F3.f_2) element;
                Object s = pair.o;
                String localTag = localFragment.M;
                if (Objects.equals(s, localTag)) {
                    useFirstOption = true;
                    break;
                }
            }
        }

        // A null value skips registration as well.
        if (value != null && !useFirstOption) {
            U_2 fm = localFragment.p();
            fm.d();

            androidx.lifecycle.v_2 lifecycle = fm.r;
            o_2 state = lifecycle.c;
            // Enum compareTo follows declaration order, so CREATED and every constant declared
            // after it pass.
            int cmp = state.compareTo(o_2.CREATED);

            if (cmp >= 0) {
                FragmentTracker localOwner2 = localOwner;
                // this.state refers to the u0.h field, since the local variable state above
                // shadows it.
                s_2 wrapper = (s_2) localOwner2.observerFactory.h(this.state);
                lifecycle.a(wrapper);
            }
        }

        return F3.l_2.a;
    }
}
