/*
 * Four public int constants and no other members; as compile-time constants their values are
 * inlined where they are used.
 */
package unnamed;

/**
 * Resource ID constants.
 */
public final class ResourceIds16 {
    public static final int firstResId = 2131105970;

    public static final int secondResId = 2131106173;

    public static final int thirdResId = 2131106199;

    public static final int fourthResId = 2131106218;
}
