// Stand-in for the pre-attach listener of AndroidX Fragment.registerForActivityResult.
package fragment;

import activityresult.MenuListener;

import com.google.android.gms.internal.play_billing.F0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class PreAttachRegistration implements Runnable {
    private static int nextRequest;
    public final FragmentHost fragment;
    public final RegistryProvider registryProvider;
    public final AtomicReference launcher;
    public final F0_2 contract;
    public final MenuListener callback;

    public PreAttachRegistration(FragmentHost fragment, RegistryProvider registryProvider, AtomicReference launcher,
                                 F0_2 contract, MenuListener callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcher = launcher;
        this.contract = contract;
        this.callback = callback;
    }

    /** Registers the contract and callback under a key of this fragment, for its lifecycle. */
    @Override
    public void run() {
        // Keys by identity hash and one static counter, where AndroidX uses the fragment's who-key
        // and its own counter.
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + nextRequest++;
        launcher.set(registryProvider.apply().register(key, fragment, contract, callback));
    }
}
