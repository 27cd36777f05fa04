/*
 * Fills every slot of a short array with 1024.
 */
package unnamed;

import java.util.Arrays;

public abstract class ShortArrayUtils {
    public static final void fillWithDefault(short[] sShortArrays) {
        Arrays.fill(sShortArrays, (short) 1024);
    }
}
