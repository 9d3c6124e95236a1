// Stand-in for a library context holder.
package appcontext;

import android.content.Context;

public class OeAdapter {
    public Context context;
}
