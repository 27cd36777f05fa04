/*
 * Fixed int arrays of default type codes, shared as public constants.
 */
package unnamed;

public final class ArrayConstants {
    public static final int[] singleDefault = {-1};
    public static final int[] defaultSourceTypes = {0, 1, 3, 4};
    public static final int[] defaultChannelTypes = {0, 1, 3};
}
