// Stand-in for AndroidX LifecycleEventObserver.
package androidx.lifecycle;

public interface r_2 extends s_2 {
    /** Receives each lifecycle event of source. */
    void a(t_2 source, n_2 event);
}
