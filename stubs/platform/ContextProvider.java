// Stand-in for a library context holder.
package platform;

import android.content.Context;

public class ContextProvider {
    public Context context;
}
