/*
 * Holds one Android style resource ID as a constant.
 */
package unnamed;

public final class ResourceIds15 {
    public static final int styleRes = 2131886219;
}
