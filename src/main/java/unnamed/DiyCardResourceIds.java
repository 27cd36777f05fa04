/*
 * Holds one resource id as a constant, set once in the static initializer.
 */
package unnamed;

public final class DiyCardResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2131626682;
  }
}
