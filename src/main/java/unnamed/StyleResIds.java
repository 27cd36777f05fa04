package unnamed;

/**
 * Adjacent resource ids: maxResId is exactly one above minResId.
 */
public final class StyleResIds {
  public static final int minResId = 2130772024; 

  public static final int maxResId = 2130772025; 
}
