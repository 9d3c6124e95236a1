// Stand-in for AndroidX OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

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
    public void addCallback(t_2 owner, final OnBackPressedCallback callback) {
        owner.getLifecycle().addObserver(new r_2() {
            @Override
            public void a(t_2 source, n_2 event) {
                if (event == n_2.ON_START) {
                    addCallback(callback);
                } else if (event == n_2.ON_STOP) {
                    active.remove(callback);
                } else if (event == n_2.ON_DESTROY) {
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
