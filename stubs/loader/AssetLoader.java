// Stand-in for Glide's AssetUriLoader and ResourceLoader.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class AssetLoader implements Loader {
    public final Object source;
    public final Object delegate;

    public AssetLoader(AssetManager manager, int kind, AssetFetcherFactory factory) {
        this.source = manager;
        this.delegate = factory;
    }

    public AssetLoader(Resources resources, Loader uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
