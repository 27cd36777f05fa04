/*
 * Holds a single resource id constant, DEFAULT_ICON, set in a static initializer.
 */
package unnamed;

public final class ResIds6 {
    public static final int DEFAULT_ICON;

    static {
        DEFAULT_ICON = 2131236287;
    }
}
