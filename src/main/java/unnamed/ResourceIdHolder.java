/*
 * Holds one fixed int constant, resId, for use elsewhere.
 */
package unnamed;

public final class ResourceIdHolder {
    public static final int resId = 2131168654;
}
