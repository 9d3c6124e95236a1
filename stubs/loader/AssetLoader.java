// Stand-in for Glide's AssetUriLoader and ResourceLoader.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class AssetLoader implements Loader {
    /**
     * Both constructors ignore their arguments, while Glide's loaders keep them.
     */
    public AssetLoader(AssetManager manager, int kind, AssetFetcherFactory factory) {
    }

    public AssetLoader(Resources resources, Loader uriLoader) {
    }
}
