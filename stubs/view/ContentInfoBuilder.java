// Stand-in for AndroidX ContentInfoCompat.BuilderCompat.
package view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    ContentDetails build();

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
