/*
 * Builds the tip text for a room history control message from the entity's message count and asks
 * for the sharing user to be loaded. The ContentResult is returned at once. UserCallback later
 * overwrites it with a freshly formatted summary if the user lookup succeeds.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

import unnamed.ContentResult
import unnamed.ResourceIds11

class RoomHistoryMessageItem : MessageItem<WwMessage.RoomHistoryControlMsg>() {

    override fun doRefreshContent(): ContentResult {
        setViewType(173)
        val contentResult = ContentResult()

        fun formatText(): CharSequence? {
            formattedText = ""
            return formattedText
        }

        // Because formattedText is emptied first, content "N msgs" yields "N msgs " with a
        // trailing space.
        fun formatSummary() = "$content ${formatText()}"

        // With no entity, content stays empty, so the summary is a single space.
        content = messageEntity?.let { WwUtil.formatString(ResourceIds11.conversation_room_history_tips, it.msgCount) } ?: ""
        contentResult.content = formatSummary()

        // Refresh the summary once the sharing user has been loaded
        messageEntity?.also {
            ConversationEngine.getInstance().oldUpdateUsers(
                setOf(it.shareVid),
                UserSceneType(conversationId),
                UserCallback(contentResult, this@RoomHistoryMessageItem, ::formatSummary)
            )
        }
        return contentResult
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwMessage.RoomHistoryControlMsg.parseFrom(originalData)
    }

    class UserCallback(
        private val contentResult: ContentResult,
        private val item: RoomHistoryMessageItem,
        private val function: () -> String
    ) : IGetUserByIdCallback {
        /**
         * Only code 0 refreshes the text; the returned users are not read, and any other code
         * leaves the first summary in place.
         */
        override fun onResult(code: Int, result: Array<out User>?) {
            if (code == 0) {
                contentResult.content = function.invoke()
            }
        }
    }
}
