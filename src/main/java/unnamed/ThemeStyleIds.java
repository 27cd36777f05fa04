/*
 * Holds one style resource id as a compile-time integer constant.
 */
package unnamed;

public final class ThemeStyleIds {
    public static final int defaultStyle = 2132019378;
}
