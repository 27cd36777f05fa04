/*
 * Holds two string resource ids as compile-time constants.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int firstStringRes = 2132018363;
    public static final int secondStringRes = 2132018373;
}
