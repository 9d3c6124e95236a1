// Stand-in for AndroidX OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    /** Active callbacks, newest last; the newest enabled one handles a back press. */
    private final ArrayList<OnBackPressedCallback> active = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds a callback that stays active until removed. */
    public void addCallback(OnBackPressedCallback callback) {
        callback.dispatcher = this;
        active.remove(callback);
        active.add(callback);
    }

    /** Adds a callback that is active while owner is started and is dropped when it is destroyed. */
    public void addCallback(LifecycleOwner owner, final OnBackPressedCallback callback) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    addCallback(callback);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    active.remove(callback);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    active.remove(callback);
                    source.getLifecycle().f(this);
                }
            }
        });
    }


    void removeCallback(OnBackPressedCallback callback) {
        active.remove(callback);
    }

    /** Gives the back press to the newest enabled callback, else to the activity. */
    public void onBackPressed() {
        for (int i = active.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = active.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
