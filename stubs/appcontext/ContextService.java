// Stand-in for a library service built on a context.
package appcontext;

import android.content.Context;

public class ContextService {
    public ContextService(Context context) {
    }
}
