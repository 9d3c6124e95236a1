// Stand-in for Glide's UriLoader.
package model;

public class LocalUriLoader implements Loader {
    public LocalUriLoader(UriFetcherFactory factory) {
    }
}
