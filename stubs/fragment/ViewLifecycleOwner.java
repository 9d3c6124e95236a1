// Stand-in for AndroidX FragmentViewLifecycleOwner.
package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t_2;

public final class ViewLifecycleOwner implements t_2 {
    private final Lifecycle lifecycle = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
