/*
 * Holds two compile-time int constants, named as start and end resource ids.
 */
package unnamed;

public final class ResIds7 {
  public static final int startResId = 2132018368; 

  public static final int endResId = 2132018377; 
}
