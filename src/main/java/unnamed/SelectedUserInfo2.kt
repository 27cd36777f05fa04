/*
 * Holds a selected user with conversation and group ids; toString prints it as SelectedUserInfo.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

data class SelectedUserInfo2(
    var user: User?,
    var convId: Long,
    var groupId: Long
) {
    override fun toString(): String = "SelectedUserInfo(user=$user, convId=$convId, groupId=$groupId)"
}
