// Stand-in for the lifecycle observer that AndroidX MenuHostHelper ties to a menu provider.
package menu;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import core.MenuProviderRegistry;

public class LiveDataObserver implements r_2 {
    public final MenuProviderRegistry registry;
    public final Object provider;

    public LiveDataObserver(MenuProviderRegistry registry, Object provider) {
        this.registry = registry;
        this.provider = provider;
    }

    /** The provider's menu goes away with the lifecycle that it is tied to. */
    @Override
    public void a(t_2 source, n_2 event) {
        if (event == n_2.ON_DESTROY) {
            registry.providers.remove(provider);
        }
    }
}
