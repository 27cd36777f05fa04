/*
 * Room entity storing one message's HTML, keyed by id, with its account, uin, message and user
 * ids.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SubscribeMessageHtml(
    @PrimaryKey
    var id: Long = 0,
    var accountId: Int = 0,
    var xmailUin: Long = 0,
    var msgId: Long = 0,
    var userId: Long = 0,
    var html: String = "",
)
