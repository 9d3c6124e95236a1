// Stand-in for AndroidX ContentInfoCompat.Compat.
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
