// Stand-in for AndroidX LifecycleOwner.
package androidx.lifecycle;

public interface t_2 {
    Lifecycle getLifecycle();
}
