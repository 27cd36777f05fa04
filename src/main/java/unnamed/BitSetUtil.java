/*
 * Static helpers that treat an int array as a packed bit set of 32 bits per word. Bit i lives in
 * word i >> 5 at position i & 31, and nextSetBit scans the words upward with
 * numberOfTrailingZerosFrom.
 */
package unnamed;

public final class BitSetUtil {
    public static int[] newBitArray(int size) {
        return new int[(size + 31) >> 5];
    }

    public static boolean getBit(int[] bitArray, int i) {
        return ((bitArray[i >> 5] & (1 << (i & 0x1f))) != 0);
    }

    public static void setBit(int[] bitArray, int i) {
        bitArray[i >> 5] |= 1 << (i & 0x1f);
    }

    public static void clearBit(int[] bitArray, int i) {
        bitArray[i >> 5] &= ~(1 << (i & 0x1f));
    }

    public static int nextSetBit(int[] bitArray, int i) {
        final int bits = bitArray.length;
        int x = i >> 5;
        if (x >= bits) {
            return -1;
        }
        int off = i & 0x1f;
        // only the first word ignores the bits below the start index
        int skip;
        while (true) {
            skip = bitArray[x];
            if (skip != 0) {
                // Example: start 37 gives word 1 and offset 5. If that word has bits 3 and 9 set,
                // bit 3 is masked off and 32 + 9 = 41 is returned.
                skip = numberOfTrailingZerosFrom(skip, off);
                if (skip >= 0)
                    return (x << 5) + skip;
            }
            x++;
            if (x >= bits) {
                return -1;
            }
            off = 0;
        }
    }

    public static int numberOfTrailingZerosFrom(int n, int off) {
        // Clears the bits below off, and an off of 0 gives mask 0 so every bit is kept. Returns -1
        // when nothing remains.
        n &= ~((1 << off) - 1);
        int r = Integer.numberOfTrailingZeros(n);
        return r == 32 ? -1 : r;
    }
}
