// Stand-in for the ActivityResultLauncher that AndroidX Fragment.registerForActivityResult returns.
package fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultLauncher {
    private final AtomicReference<d.c_2> launcher;

    public ResultLauncher(AtomicReference launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        d.c_2 registered = launcher.get();
        if (registered == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        registered.a(input);
    }
}
