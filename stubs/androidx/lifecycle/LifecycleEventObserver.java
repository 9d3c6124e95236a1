// Stand-in for AndroidX LifecycleEventObserver.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    /** Receives each lifecycle event of source. */
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
