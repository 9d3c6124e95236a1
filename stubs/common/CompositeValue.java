// Stand-in for AndroidX InputContentInfoCompat's base implementation.
package common;

import android.content.ClipDescription;
import android.net.Uri;

public class CompositeValue {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public CompositeValue(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
