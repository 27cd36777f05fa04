package unnamed;

public final class ResourceIds8
{
  public static final int FIRST_RES_ID;

  public static final int SECOND_RES_ID;

  /** The list background and plain white colours of the moments notification lists. */
  public static final int listBackground = R.color.listBackground;

  public static final int widget_white = R.color.widget_white;

  /**
   * Assigned in a static block, so these are not compile-time constants and are not inlined into
   * callers.
   */
  static
  {
    FIRST_RES_ID = 2130969073;
    SECOND_RES_ID = 2130969128;
  }
}
