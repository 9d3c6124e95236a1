// Stand-in for datatransport CreationContextFactory.
package transport;

import android.content.Context;

import clock.SecondaryClock;
import timing.PrimaryClock;

public class ContextFactory {
    public final Context context;
    public final PrimaryClock wallClock;
    public final SecondaryClock uptimeClock;

    public ContextFactory(Context context, PrimaryClock wallClock, SecondaryClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
