// Stand-in for AndroidX InputContentInfoCompat's base implementation.
package common;

import android.content.ClipDescription;
import android.net.Uri;

public class CompositeValue {
    /**
     * This keeps none of its arguments, while the AndroidX class stores them for its getters.
     */
    public CompositeValue(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
