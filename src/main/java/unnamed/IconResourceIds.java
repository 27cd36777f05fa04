/*
 * Groups drawable resource ids as constants. Two raw ids are assigned in the static initializer,
 * and the read-mail action sheet icons are taken from R.drawable.
 */
package unnamed;

public final class IconResourceIds {
  public static final int firstIconResId;

  public static final int secondIconResId;

  /** The icons of a read mail's action sheet. */
  public static final int reply = R.drawable.ic_menu_reply;
  public static final int replyAll = R.drawable.readmail_action_reply_all;
  public static final int forward = R.drawable.ic_menu_forward;
  public static final int reEdit = R.drawable.menu_edit;
  public static final int markRead = R.drawable.readmail_action_mark_read;
  public static final int markUnread = R.drawable.readmail_action_mark_unread;
  public static final int star = R.drawable.readmail_action_star;
  public static final int unstar = R.drawable.readmail_action_unstar;
  public static final int tag = R.drawable.readmail_action_tag;

  static {
    firstIconResId = 2131235852;
    secondIconResId = 2131235991;
  }
}
