/*
 * Sizing and binary-search helpers for primitive arrays. The size helpers round a length up so
 * that its byte size plus 12 is a power of two, and a search that misses returns the complement of
 * the insertion point.
 */
package unnamed;

public class ArrayUtils2 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Returns the smallest 2^i - 12 (i from 4) that is at least need: for need 10, 16-12=4 is too
     * small, so 32-12=20 comes back.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Searches only a[0..size), which must be ascending; searching 4 in {1,3,5} ends with lo 2 and
     * returns ~2 (-3).
     */
    public static int binarySearchInt(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // not found
    }


    /**
     * Same contract as binarySearchInt, for long values.
     */
    public static int binarySearchLong(long[] a, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // not found
    }
}
