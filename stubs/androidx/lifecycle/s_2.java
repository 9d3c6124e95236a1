// Stand-in for AndroidX LifecycleObserver.
package androidx.lifecycle;

public interface s_2 {
}
