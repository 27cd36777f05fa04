/*
 * Holds one fixed int resource id as a public constant.
 */
package unnamed;

public final class ResourceIds24 {
    public static final int resourceId = 2131230831;
}
