/*
 * Holds what one group member entry displays: avatar URL or resource id, name, an optional
 * extension name and a click action.
 */
package unnamed

data class GroupMemberShowData(
    val avatarUrl: String = "" /*头像url*/,
    val resId: Int = 0,
    val name: CharSequence = "" /*名称*/,
    val extName: GroupMemberShowExtName = GroupMemberShowExtName(),
    var needExt: Boolean = false/*是否需要extName*/,
    val onClick: (() -> Unit)? = null
)
