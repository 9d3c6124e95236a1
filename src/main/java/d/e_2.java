/*
 * Launches a registered activity-result request for one key. Method a looks up the key's request
 * code in the registry, records the key in the registry's d collection, and hands the code,
 * contract and input to the registry's b method. Both values of kind run the same steps. Method b
 * passes the key to the registry's f method.
 */
package d;

import b.g_2;

import com.google.android.gms.internal.play_billing.F0_2;

public final class e_2 extends c_2 {

    /**
     * Only 0 selects the first case; any other value takes the default branch.
     */
    public final int kind;
    public final g_2 registry;
    public final String key;
    public final F0_2 contract;

    public e_2(final g_2 registry,
               final String key,
               F0_2 contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void a(final Object input) {
        // Both kinds launch the same way
        switch (kind) {
            case 0: {
                // Look up the registered request code
                g_2 dispatcher = registry;
                // A key with no request code in the registry's b map throws IllegalStateException
                // before anything is recorded, so there is nothing to undo.
                Integer innerCode = (Integer) registry.b.get(key);
                final Integer requestCode = innerCode;
                F0_2 contract = this.contract;
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with"
                            + " contract " + contract + " and input " + input + ". You must"
                            + " ensure the ActivityResultLauncher is registered before"
                            + " calling launch().");
                }
                // Dispatch to the registry
                dispatcher.d.add(key);
                // The key is added to d before dispatch. If b throws, the key is removed again and
                // the same exception is rethrown to the caller, so the failure is not hidden.
                try {
                    dispatcher.b(requestCode, contract, input);
                } catch (Exception e) {
                    // Forget the key when the launch failed
                    dispatcher.d.remove(key);
                    throw e;
                }
                break;
            }
            default: {
                // Look up the registered request code
                g_2 dispatcher = registry;
                Integer innerCode = (Integer) registry.b.get(key);
                final Integer requestCode = innerCode;
                F0_2 contract = this.contract;
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with"
                            + " contract " + contract + " and input " + input + ". You must"
                            + " ensure the ActivityResultLauncher is registered before"
                            + " calling launch().");
                }
                // Dispatch to the registry
                dispatcher.d.add(key);
                try {
                    dispatcher.b(requestCode, contract, input);
                } catch (Exception e) {
                    // Forget the key when the launch failed
                    dispatcher.d.remove(key);
                    throw e;
                }
            }
        }
    }

    /**
     * Makes the same registry call that the lifecycle observer makes on destroy.
     */
    public void b() {
        registry.f(key);
    }
}
