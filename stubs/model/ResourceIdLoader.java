// Stand-in for Glide's ResourceLoader.
package model;

import android.content.res.Resources;

public class ResourceIdLoader implements Loader {
    public ResourceIdLoader(Resources resources, Loader uriLoader) {
    }
}
