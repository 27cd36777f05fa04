package unnamed;

/**
 * Adjacent resource ids: maxResId is exactly one above minResId.
 */
public final class StyleResIds {
  public static final int minResId = 2130772024; 

  public static final int maxResId = 2130772025; 

  /** The meeting profile page's title text style. */
  public static final int profile_title_text = R.style.profile_title_text;

  /** The pair a page closes with (the app's finish fade, as AnimRes2's). */
  public static final int close_enter = R.anim.backward_enter;

  public static final int close_exit = R.anim.backward_exit;
}
