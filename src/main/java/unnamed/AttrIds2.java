/*
 * Holds two integer attribute identifiers as compile-time constants.
 */
package unnamed;

public final class AttrIds2 {
    public static final int attrIdFirst = 2130772024;
    public static final int attrIdSecond = 2130772025;
}
