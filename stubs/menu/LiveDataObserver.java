// Stand-in for the lifecycle observer that AndroidX MenuHostHelper ties to a menu provider.
package menu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import core.MenuProviderRegistry;

public class LiveDataObserver implements LifecycleEventObserver {
    public final MenuProviderRegistry registry;
    public final Object provider;

    public LiveDataObserver(MenuProviderRegistry registry, Object provider) {
        this.registry = registry;
        this.provider = provider;
    }

    /** The provider's menu goes away with the lifecycle that it is tied to. */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            registry.providers.remove(provider);
        }
    }
}
