/*
 * Holds one layout resource id, set once in a static initializer.
 */
package unnamed;

public final class ResourceIds18 {
    public static final int layoutId;

    static {
        layoutId = 2130903048;
    }
}
