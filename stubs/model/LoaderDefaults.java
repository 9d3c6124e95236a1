// Stand-in for Glide's UnitModelLoader.
package model;

public class LoaderDefaults implements Loader {
    public static final LoaderDefaults shared = new LoaderDefaults();
}
