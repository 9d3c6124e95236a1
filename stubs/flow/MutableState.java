// Stand-in for kotlinx-coroutines MutableStateFlow.
package flow;

import java.util.concurrent.atomic.AtomicReference;

public class MutableState {
    private final AtomicReference<Object> value;

    public MutableState(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    /**
     * Compares by identity, where MutableStateFlow compares with equals.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return value.compareAndSet(expect, update);
    }
}
