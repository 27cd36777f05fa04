/*
 * Counts 7-bit groups in an unsigned long: 0 gives 1, 128 gives 2.
 */
package unnamed;

public class VarIntUtils {
    public static int varintSize(long value) {
        int size = 0;
        do {
            size++;
            value >>>= 7;
        } while (value != 0);
        return size;
    }
}
