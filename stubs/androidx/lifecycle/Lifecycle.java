// Stand-in for AndroidX Lifecycle (LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    /** A lifecycle event, in the order the owner goes through them. */
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    /** The events reached so far, in order; a late observer is brought up to date with them. */
    private final ArrayList<Event> reached = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and replays the events that bring it to the current state. */
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        for (Event event : new ArrayList<>(reached)) {
            if (observer instanceof LifecycleEventObserver && observers.contains(observer)) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }

    /** Removes an observer. */
    public void f(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the state after event and tells every observer. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: reached.clear(); reached.add(event); break;
            case ON_START: case ON_RESUME: reached.add(event); break;
            case ON_PAUSE: reached.remove(Event.ON_RESUME); break;
            case ON_STOP: reached.remove(Event.ON_START); break;
            case ON_DESTROY: reached.clear(); break;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observer instanceof LifecycleEventObserver && observers.contains(observer)) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
