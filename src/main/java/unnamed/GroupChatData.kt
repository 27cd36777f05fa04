/*
 * Holds one mail contact for a group chat list, with an optional linked user and a checked flag
 * that starts true.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.wework.foundation.api.model.IUser

data class GroupChatData(
        val contact: MailContact,
        val user: IUser? = null,
        var checked: Boolean = true)
