/*
 * Holds one integer constant, mainLayoutId, referenced by name elsewhere.
 */
package unnamed;

public final class LayoutIds12 {
    public static final int mainLayoutId = 2131492952;
}
