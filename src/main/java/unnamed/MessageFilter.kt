/*
 * Decides whether messages and notifications are hidden. filterMessages filters only when WwUtil
 * reports the message filter enabled and the conversation id is 10085; otherwise it returns the
 * list unchanged. Every check goes through isFilteredType, which as written returns false for any
 * input, so no list item is removed and no notification or message is reported as filtered.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.model.Message

/**
 * 过滤策略
 */
object MessageFilter {

    /**
     * type to filter
     */
    private val filteredContentTypes = listOf(
        87, 95, 96, 97, 98, 99, 145, 212, 214, 2, 561, 573, 515, 100, 2001, 133, 533
    )

    fun isFilteredType(conversationId: Long, contentType: Int): Boolean {
        return false
    }

    /**
     * 过滤消息
     */
    fun filterMessages(conversationId: Long, messageItemList: List<IMsgItem>): List<IMsgItem>? = if (WwUtil.isMessageFilterEnabled() && (conversationId == 10085L)) {
        messageItemList.filter {
            !isFilteredType(conversationId, it.contentType)
        }
    } else {
        messageItemList
    }

    fun isFilteredNotification(notificationInfo: NotificationInfo?): Boolean {
        if (notificationInfo == null) {
            return false
        }
        // Only a Message detail is checked; any other detail type yields false.
        return when (val detail = notificationInfo.detail) {
            is Message -> {
                isFilteredType(detail.info.conversationId, detail.info.contentType)
            }
            else -> {
                false
            }
        }
    }

    /**
     * A null message yields false through the elvis fallback.
     */
    fun isFilteredMessage(message: WwMessage.Message?) = message?.let {
        isFilteredType(message.conversationId, message.contentType)
    } ?: false
}
