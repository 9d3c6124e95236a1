// Stand-in for AndroidX ContentInfoCompat.
package view;

import compat.ContentInfoSource;

public class ContentDetails {
    public final ContentInfoSource compat;

    public ContentDetails(ContentInfoSource compat) {
        this.compat = compat;
    }
}
