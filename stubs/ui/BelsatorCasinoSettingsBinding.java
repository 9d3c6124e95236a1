// Stand-in for AndroidX SavedStateRegistry.
package ui;

import android.os.Bundle;

import state.ActivityStateProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BelsatorCasinoSettingsBinding {
    private final LinkedHashMap<String, ActivityStateProvider> providers = new LinkedHashMap<>();

    /** registerSavedStateProvider: a key can be registered once. */
    public void registerProvider(String key, ActivityStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Saves every provider's state into outState. */
    public void performSave(Bundle outState) {
        // Saves registered providers only; the real registry also keeps restored state not yet
        // consumed.
        Bundle all = new Bundle();
        for (Map.Entry<String, ActivityStateProvider> entry : providers.entrySet()) {
            all.putBundle(entry.getKey(), entry.getValue().a());
        }
        outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", all);
    }
}
