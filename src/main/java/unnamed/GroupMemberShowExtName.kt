/*
 * Extra display text for a group member, plus a color resource id.
 */
package unnamed

data class GroupMemberShowExtName(val context: CharSequence = "",
                                  val colorResId: Int = 0)
