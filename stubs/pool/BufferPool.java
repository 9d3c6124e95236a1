// Stand-in for Glide ArrayPool.
package pool;

import java.lang.reflect.Array;

public class BufferPool {
    /**
     * Always allocates a new array, while Glide's pool reuses arrays given to put.
     */
    public Object get(int size, Class<?> arrayClass) {
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public void put(Object array) {
    }
}
