// Stand-in for Glide's ModelCache.
package model;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoaderCache extends LinkedHashMap<Object, Object> {
    private final int capacity;

    public LoaderCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
