// Stand-in for AndroidX MenuHostHelper.LifecycleContainer.
package menu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class ObserverEntry {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public ObserverEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
