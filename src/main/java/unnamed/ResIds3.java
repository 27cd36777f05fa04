/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResIds3 {
    public static final int resId = 2132018021;
}
