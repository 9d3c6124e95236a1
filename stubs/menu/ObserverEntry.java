// Stand-in for AndroidX MenuHostHelper.LifecycleContainer.
package menu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.r_2;

public class ObserverEntry {
    public final Lifecycle lifecycle;
    public r_2 observer;

    public ObserverEntry(Lifecycle lifecycle, r_2 observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
