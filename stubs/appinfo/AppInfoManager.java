// Stand-in for a library application-info helper.
package appinfo;

import android.content.Context;

public class AppInfoManager {
    public AppInfoManager(Context context, int kind) {
    }
}
