/*
 * Pairs a chosen User, which can be replaced, with four fixed Long identifiers.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

data class SelectedUserInfo(
    var user: User,
    val vid: Long,
    val convId: Long,
    val groupId: Long,
    val circleId: Long
)
