// Stand-in for a library service built on the application context.
package platform;

import android.content.Context;

public class AppContextService {
    public AppContextService(Context context) {
    }
}
