/*
 * Ties one launcher key's callback to a lifecycle. On start it stores a LauncherEntry for the key
 * in the registry and delivers any result that arrived while no callback was active; on stop it
 * removes that entry; on destroy it passes the key to the registry's f method. Pending results
 * come from two stores, a map of raw values and a Bundle of saved ActivityResult objects. Each is
 * removed before delivery, so it reaches the callback only once.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import b.g_2;

import com.google.android.gms.internal.play_billing.F0_2;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final g_2 registry;
    public final String key;
    public final MenuListener callback;
    public final F0_2 contract;

    public ActivityResultLifecycleObserver(final g_2 registry,
                                           final String key,
                                           final MenuListener callback,
                                           final F0_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            HashMap<String,Object> pendingResult = registry.f;

            // Activate the callback
            registry.e.put(key, new LauncherEntry(callback, contract));

            // Send any pending result through the callback
            if (pendingResult.containsKey(key)) {
                // A raw pending value goes to the callback as it is, without passing through the
                // contract.
                @SuppressWarnings("unchecked") final Object pendingResultValue = pendingResult.get(key);
                pendingResult.remove(key);
                callback.onRequestPermissionsResult(pendingResultValue);
            }

            // Send a saved ActivityResult, parsed by the contract
            Bundle savedIntent = registry.g;
            // A missing key gives null and nothing is sent. A saved result is first handed to the
            // contract's p method with its code and data, and what p returns goes to the callback.
            final ActivityResult ActivityResult = savedIntent.getParcelable(key);
            if (ActivityResult != null) {
                savedIntent.remove(key);
                callback.onRequestPermissionsResult(contract.p(ActivityResult.resultCode,
                        ActivityResult.data)
                );
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Unregister the callback
            registry.e.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.f(key);
        }
    }
}
