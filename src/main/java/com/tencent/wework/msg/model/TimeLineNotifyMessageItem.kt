/*
 * Turns a timeline push into display text. parseMessage decodes raw bytes into an SnsPushMsg, and
 * doRefreshContent then reads that entity's type and decodes its pushContent as either a comment
 * record or a like record. It looks up the users named in that record and formats one line from
 * string resources. The result always starts with the notify title, and a second line is added
 * only when every needed user is found. getSceneType picks the scene used for each user lookup by
 * comparing the id with the current account.
 */
package com.tencent.wework.msg.model

import android.text.SpannableString
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsCommentInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsLikeInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsPushMsg
import unnamed.AccountProvider
import unnamed.ContentResult
import unnamed.ConversationManager2
import unnamed.Logger2
import unnamed.RichMessageSamples
import unnamed.ResourceIds11
import unnamed.StringUtil3

class TimeLineNotifyMessageItem : MessageItem<SnsPushMsg>() {

    var messageItem: MessageItem<*>? = null

    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()

        // title and buttonText are set only when an entity exists, but the title line below is
        // added to the result even when it is null.
        if (messageEntity != null) {
            title = WwUtil.getString(ResourceIds11.timeline_notify_title)
            buttonText = StringUtil3.displayText(messageEntity!!.content)
        }

        result.add(WwUtil.getString(ResourceIds11.timeline_notify_title))
        // Type 1 is read as a comment and type 2 as a like. Any other type, or a null entity,
        // leaves only the title in the result.
        if (messageEntity?.type == 1) {
            val commentInfo = SnsCommentInfo.parseFrom(messageEntity?.pushContent)

            // A reply needs both ids to be nonzero. A zero refXid with a nonzero fromId falls
            // through to the plain comment text, and a zero fromId adds nothing.
            if (commentInfo.refXid != 0L && commentInfo.fromId != 0L) {
                val fromUsr = ConversationManager2.get().getUser(commentInfo.fromId, getSceneType(commentInfo.fromId), null, false)
                val refUsr = ConversationManager2.get().getUser(commentInfo.refXid, getSceneType(commentInfo.refXid), null, false)
                // If either lookup returns null, no line is added, and there is no fallback to the
                // plain comment text.
                if (fromUsr != null && refUsr != null) {
                    // When the referenced user is this account, the reply-to-me text omits the
                    // referenced user's name.
                    if (commentInfo.refXid == AccountProvider.get().vid) {
                        result.add(SpannableString(WwUtil.getFormattedString(ResourceIds11.timeline_comment_reply_to_me, fromUsr.user.getDisplayName(false), StringUtil3.displayText(commentInfo.comment))))
                    } else {
                        result.add(SpannableString(WwUtil.getFormattedString(ResourceIds11.timeline_comment_reply_to_other, fromUsr.user.getDisplayName(false),
                                refUsr.user.getDisplayName(false), StringUtil3.displayText(commentInfo.comment))))
                    }
                }
            } else if (commentInfo.fromId != 0L) {
                val fromUsr = ConversationManager2.get().getUser(commentInfo.fromId, getSceneType(commentInfo.fromId), null, false)
                if (fromUsr != null) {
                    result.add(SpannableString(WwUtil.getFormattedString(ResourceIds11.timeline_comment, fromUsr.user.getDisplayName(false), StringUtil3.displayText(commentInfo.comment))))
                }
            }
        } else if (messageEntity?.type == 2) {
            val likeInfo = SnsLikeInfo.parseFrom(messageEntity?.pushContent)

            // A zero xid means no liker, so no line is added.
            if (likeInfo.xid != 0L) {
                val user = ConversationManager2.get().getUser(likeInfo.xid, getSceneType(likeInfo.xid), null, false)
                if (user != null) {
                    val res = WwUtil.getFormattedString(ResourceIds11.timeline_like, user.user.getDisplayName(false))
                    result.add(SpannableString(res))
                }
            }
        }

        return result
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        return 268
    }

    /**
     * Parse failures are logged and turned into null instead of being thrown to the caller.
     */
    override fun parseMessage(originalData: ByteArray): MessageNano? {
        return try {
            SnsPushMsg.parseFrom(originalData)
        } catch (e: Exception) {
            Logger2.e(TAG, "parseMessage", e)
            null
        }
    }

    /**
     * Builds a type 1 comment push whose refXid is the sample account vid, so both ids are nonzero
     * and doRefreshContent takes the reply path.
     */
    override fun buildMockData(): SnsPushMsg {
        val pushMsg = SnsPushMsg()
        pushMsg.content = RichMessageSamples.accessor.companyDescriptionBytes
        pushMsg.type = 1
        pushMsg.info = SnsInfo().apply {
            authorVid = RichMessageSamples.accessor.accountVid
            time = 1621581439
        }

        pushMsg.pushContent = MessageNano.toByteArray(SnsCommentInfo().apply {
            comment = RichMessageSamples.accessor.shortMessageBytes
            fromId = RichMessageSamples.accessor.conversationId
            refXid = RichMessageSamples.accessor.accountVid
        })

        return pushMsg
    }

    companion object {

        const val TAG = "TimeLineNotifyMessageItem"

        /**
         * Returns scene 7 when vid matches currentVid and 10064 for anyone else, with 0 as the
         * second argument in both cases.
         */
        fun getSceneType(vid: Long): UserSceneType {
            return if(vid == AccountProvider.get().currentVid) {
                UserSceneType(7, 0L)
            } else {
                UserSceneType(10064, 0L)
            }
        }
    }
}
