// Stand-in for Glide's MultiModelLoaderFactory.
package loader;

public class LoaderRegistry {
    public Loader build(Class<?> modelClass, Class<?> dataClass) {
        return new Loader() {
        };
    }
}
