/*
 * Adapts a StateUpdateHandler to B_2. Method a forwards each value to handler.h, and equals and
 * hashCode both delegate to the handler, so two wrappers around equal handlers compare equal.
 */
package app.fragment;

import androidx.lifecycle.B_2;

public final class ObserverWrapper implements B_2 {
    public final StateUpdateHandler handler;

    public ObserverWrapper(final StateUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void a(final Object value) {
        handler.h(value);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof B_2 && obj instanceof ObserverWrapper) {
            StateUpdateHandler other = ((ObserverWrapper) obj).handler;
            return this.handler.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the handler's hash so that wrappers which are equal also hash alike.
        return handler.hashCode();
    }
}
