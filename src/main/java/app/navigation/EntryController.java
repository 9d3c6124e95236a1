/*
 * Holds a copy of one u0.h entry's fields together with its own lifecycle registry and saved-state
 * registry. The constructor copies the entry's destination, arguments, states and route, and
 * starts maxState at INITIALIZED. The registry follows lifecycleState and maxState only when
 * updateState runs, so that method has to be called after either one changes. Its first call also
 * restores the saved state.
 */
package app.navigation;

import S3.p_2;

import android.os.Bundle;

import androidx.lifecycle.M_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.o_2;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.Arrays;

import u0.n_2;
import u0.v_2;

public final class EntryController {
    public final u0.h entry;
    public final Bundle arguments;
    public o_2 lifecycleState;
    public final n_2 savedStateController;
    public final String route;
    public final Bundle savedState;
    public final androidx.lifecycle.v_2 lifecycleRegistry;
    public final A1.b_2 savedStateRegistry;
    /**
     * Starts false; updateState sets it once, so the saved state is restored only a single time.
     */
    public boolean savedStateRestored;
    public o_2 maxState;

    public EntryController(u0.h entry) {
        this.entry = entry;
        destination = entry.p;
        arguments = entry.q;
        lifecycleState = entry.r;
        savedStateController = entry.s;
        route = entry.t;
        savedState = entry.u;
        final I0.b_2 owner = new I0.b_2(entry, new H0.e_2(0, entry));
        savedStateRegistry = new A1.b_2(owner, 7);
        EntryFactory type0 = new EntryFactory(0);
        F3.j_2 operation0 = new F3.j_2(type0);
        lifecycleRegistry = new androidx.lifecycle.v_2(entry);
        maxState = o_2.INITIALIZED;
        // reading the lazy value creates the default factory right away
        P_2 defaultFactory = (P_2) operation0.getValue();
        EntryFactory factoryProducer0 = new EntryFactory(1);
        new F3.j_2(factoryProducer0);
    }

    public final v_2 destination;

    /**
     * Returns null when there are no arguments; otherwise it returns a new Bundle holding every
     * key of arguments, so callers can add or remove keys without touching arguments, though the
     * values themselves are shared.
     */
    public final Bundle copyArguments() {
        Bundle bundle = this.arguments;
        if (bundle == null) {
            return null;
        }
        Bundle arguments = E1_2.h(Arrays.copyOf(new F3.f_2[0], 0));
        arguments.putAll(bundle);

        Bundle b = arguments;
        return b;
    }

    public final void updateState() {
        if (!this.savedStateRestored) {
            // The restore runs x(), marks itself done, calls M_2.b on the entry only when
            // savedStateController is set, then z(savedState); any later call skips all of it.
            A1.b_2 registry = this.savedStateRegistry;
            registry.x();
            this.savedStateRestored = true;
            if (this.savedStateController != null) {
                M_2.b(this.entry);
            }
            registry.z(this.savedState);
        }
        // the registry gets the lower of the two states
        o_2 maxState2;
        // Ties go to maxState: with ordinals 4 and 3 the registry gets maxState, and with 2 and 3
        // it gets lifecycleState.
        int lifecycleOrdinal = this.lifecycleState.ordinal();
        o_2 maxState = this.maxState;
        if(!(lifecycleOrdinal < maxState.ordinal())) maxState2 = maxState;
        else maxState2 = this.lifecycleState;
        this.lifecycleRegistry.g(maxState2);
    }

    @Override
    public final String toString() {
        // Example: route home gives the class name, then (home), then " destination=" followed by
        // the destination's text.
        final String className = p_2.a(u0.h.class).b();
        String description = className + '(' + route + ')' + " destination=" + destination;
        return description;
    }
}
