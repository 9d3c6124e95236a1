// Stand-in for Glide's HttpGlideUrlLoader.
package model;

public class CachedLoader implements Loader {
    public final LoaderCache cache;

    public CachedLoader(int kind, LoaderCache cache) {
        this.cache = cache;
    }
}
