// Stand-in for Glide's HttpGlideUrlLoader.
package model;

public class CachedLoader implements Loader {
    public CachedLoader(int kind, LoaderCache cache) {
    }
}
