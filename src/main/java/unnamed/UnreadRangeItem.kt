/*
 * Describes an unread-mail time range option and converts it to the protocol message.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Common

data class UnreadRangeItem(
    val text: String,
    val isOpen: Boolean,
    val range: Int,
    val reportItemName: String
) {
    /**
     * Only isOpen and range are copied; text and reportItemName stay out of the message.
     */
    fun toMailUnreadProto(): Common.GlobalMailUnRead {
        return Common.GlobalMailUnRead().also {
            it.bOpen = isOpen
            it.mailUnreadTimeRange = range
        }
    }
}
