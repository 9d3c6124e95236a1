// Stand-in for AndroidX SparseArrayCompat.
package collection;

public final class SparseObjectArray {
    public Object[] values;
    public int count;
    /** True when removed slots are waiting to be compacted. */
    public boolean garbage;

    public SparseObjectArray(int initialCapacity) {
        values = new Object[initialCapacity];
    }

    public int size() {
        // No compaction first, unlike SparseArrayCompat when garbage is set.
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
