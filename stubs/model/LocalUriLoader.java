// Stand-in for Glide's UriLoader.
package model;

public class LocalUriLoader implements Loader {
    public final UriFetcherFactory factory;

    public LocalUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
