package unnamed;

/**
 * Adjacent resource ids: maxResId is exactly one above minResId.
 */
public final class StyleResIds {
  public static final int minResId = 2130772024; 

  public static final int maxResId = 2130772025; 

  /** The meeting profile page's title text style. */
  public static final int profile_title_text = R.style.profile_title_text;
}
