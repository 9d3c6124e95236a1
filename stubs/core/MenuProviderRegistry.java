// Stand-in for AndroidX MenuHostHelper.
package core;

import android.app.Activity;

import java.util.HashMap;

public final class MenuProviderRegistry {
    /**
     * The menu providers (keys) with their lifecycle containers (values). Each change rebuilds
     * the host's options menu.
     */
    public final HashMap<Object, Object> providers;

    public MenuProviderRegistry(final Activity host) {
        providers = new HashMap<Object, Object>() {
            @Override
            public Object put(Object provider, Object container) {
                Object previous = super.put(provider, container);
                host.invalidateOptionsMenu();
                return previous;
            }

            @Override
            public Object remove(Object provider) {
                Object previous = super.remove(provider);
                if (previous != null) {
                    host.invalidateOptionsMenu();
                }
                return previous;
            }
        };
    }
}
