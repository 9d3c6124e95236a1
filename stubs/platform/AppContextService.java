// Stand-in for a library service built on the application context.
package platform;

import android.content.Context;

public class AppContextService {
    public final Context context;

    public AppContextService(Context context) {
        this.context = context;
    }
}
