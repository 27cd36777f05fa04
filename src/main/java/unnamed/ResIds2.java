/*
 * Two fixed integer resource ids, set once in a static block.
 */
package unnamed;

public final class ResIds2 {
    public static final int primaryResId;
    public static final int secondaryResId;

    static {
        primaryResId = 2131627997;
        secondaryResId = 2131628138;
    }
}
