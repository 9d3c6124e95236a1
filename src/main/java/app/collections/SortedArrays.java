package app.collections;

public abstract class SortedArrays {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int[] EMPTY_INTS = new int[0];

    // Returns the index of value, or the bitwise complement of its insertion point
    public static final int binarySearchInts(int size, int value, int[] array) {
        // The first size entries must be sorted ascending. With duplicates, any matching index may
        // be returned.
        int low = 0;
        for (int high = size - 1; low <= high; ) {
            // The unsigned shift keeps mid non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // For example, searching 5 in {1, 3, 7} returns ~2 = -3, and size 0 gives -1.
        return ~low;
    }

    // Returns the index of value, or the bitwise complement of its insertion point
    public static final int binarySearchLongs(long[] array, int size, long value) {
        int low = 0;
        for (int high = size - 1; low <= high; ) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
