// Stand-in for AndroidX Lifecycle (LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    private final t_2 owner;
    private final ArrayList<s_2> observers = new ArrayList<>();
    /** The events reached so far, in order; a late observer is brought up to date with them. */
    private final ArrayList<n_2> reached = new ArrayList<>();

    public Lifecycle(t_2 owner) {
        this.owner = owner;
    }

    /** Adds an observer and replays the events that bring it to the current state. */
    public void addObserver(s_2 observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        for (n_2 event : new ArrayList<>(reached)) {
            if (observer instanceof r_2 && observers.contains(observer)) {
                ((r_2) observer).a(owner, event);
            }
        }
    }

    /** Removes an observer. */
    public void f(s_2 observer) {
        observers.remove(observer);
    }

    /** Moves to the state after event and tells every observer. */
    public void handleLifecycleEvent(n_2 event) {
        switch (event) {
            case ON_CREATE: reached.clear(); reached.add(event); break;
            case ON_START: case ON_RESUME: reached.add(event); break;
            case ON_PAUSE: reached.remove(n_2.ON_RESUME); break;
            case ON_STOP: reached.remove(n_2.ON_START); break;
            case ON_DESTROY: reached.clear(); break;
        }
        for (s_2 observer : new ArrayList<>(observers)) {
            if (observer instanceof r_2 && observers.contains(observer)) {
                ((r_2) observer).a(owner, event);
            }
        }
    }
}
