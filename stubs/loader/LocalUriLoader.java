// Stand-in for Glide's UriLoader.
package loader;

public class LocalUriLoader implements Loader {
    public LocalUriLoader(UriFetcherFactory factory) {
    }
}
