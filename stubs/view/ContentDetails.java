// Stand-in for AndroidX ContentInfoCompat.
package view;

import compat.ContentInfoSource;

public class ContentDetails {
    /**
     * Ignores compat, while the real class wraps it.
     */
    public ContentDetails(ContentInfoSource compat) {
    }
}
