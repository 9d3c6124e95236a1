// Stand-in for datatransport CreationContextFactory.
package transport;

import android.content.Context;

import clock.SecondaryClock;
import timing.PrimaryClock;

public class ContextFactory {
    /**
     * Ignores all three arguments; the real factory keeps them for creating contexts.
     */
    public ContextFactory(Context context, PrimaryClock wallClock, SecondaryClock uptimeClock) {
    }
}
