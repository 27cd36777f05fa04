/*
 * Turns a meeting join-control protobuf message into chat text built from a prefix, the joining
 * user's name, a corp suffix and a join phrase. The user is fetched through ConversationEngine. If
 * that lookup returns a user at once, the text is built inline; otherwise UserLookupCallback
 * builds the same text when the result arrives. Content ends with a link made from the meeting
 * subject and URL, while the summary ends with the plain subject.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.ContentResult
import unnamed.EnterpriseMgrProvider
import unnamed.IntentExtrasReader
import unnamed.ResourceIds11

class MeetingJoinControlMsgItem : MessageItem<WwMessage.MeetingJoionControlMsg>() {

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwMessage.MeetingJoionControlMsg.parseFrom(originalData)
    }

    override fun buildMockData(): WwMessage.MeetingJoionControlMsg {
        return WwMessage.MeetingJoionControlMsg()
    }

    override fun doRefreshContent(): ContentResult {
        // Both calls run before the null check, so the mask and view type are set even when there
        // is no message entity.
        addAutoLinkMask(256)
        setViewType(279)

        val msg = messageEntity

        msg?.let {
            val url = msg.meetingSubejectHrefUrl.toUtf8String()

            val meetingHrefBody = msg.meetingSubject?.toUtf8String()

            // The link text pairs the URL with the subject as its body, and it is appended only to
            // content, never to the summary.
            val linkText = IntentExtrasReader.buildLinkText("", url, 0, meetingHrefBody)

            // If getUserInternal returns a user at once, the text is built here. A null return or
            // a null user leaves content unchanged, and the callback, given the same msg, linkText
            // and item, produces identical text later.
            ConversationEngine.getInstance().getUserInternal(msg.vid, 0L, this.message.isSaasMessage,
                    UserLookupCallback(msg, linkText, this))?.user?.let { user ->
                val name = if (user.remoteId == AccountProvider.get().currentVid) {
                    WwUtil.getString(ResourceIds11.self_display_name)
                } else {
                    user.getDisplayName("", EnterpriseMgrProvider.get().isTencent, ResourceIds11.display_name_format, true)
                }
                var corpName = user.corpName
                // An empty corp name on the user falls back to the enterprise manager's lookup by
                // corpId.
                if (corpName.isNullOrEmpty()) {
                    corpName = EnterpriseMgrProvider.get().getCorpName(user.corpId)
                }
                // For prefix P, name N, suffix @Acme and join phrase J, content is P + N + @Acme +
                // J + link text.
                content = msg.preVidMsg.toUtf8String() + name +
                        getCorpName(user.corpId, corpName) + msg.joinStringMsg.toUtf8String() + linkText
                setSummary(msg.preVidMsg.toUtf8String() + name +
                        getCorpName(user.corpId, corpName) + msg.joinStringMsg.toUtf8String()  + msg.meetingSubject.toUtf8String())
            }
        }
        return ContentResult()
    }

    fun getCorpName(corpId: Long, corpName: String): String {
        return if (EnterpriseMgrProvider.get().isWechatCorp(corpId)) {
            "@" + WwUtil.getString(ResourceIds11.wechat_corp_name)
        } else if (EnterpriseMgrProvider.get().isSelfCorp(corpId)) {
            ""
        } else {
            "@$corpName"
        }
    }

    class UserLookupCallback(private val msg: WwMessage.MeetingJoionControlMsg, private val linkText: String?,
        private val msgItem: MeetingJoinControlMsgItem
    ) : IGetUserByIdCallback {
        /**
         * Only the first user is used and resultCode is not checked. A null or empty array leaves
         * the item's text as it was.
         */
        override fun onResult(resultCode: Int, users: Array<User>?) {
            users?.let {
                if (users.isNotEmpty()) {
                    val name = if (users[0].remoteId == AccountProvider.get().currentVid) {
                        WwUtil.getString(ResourceIds11.self_display_name)
                    } else {
                        users[0].getDisplayName("", EnterpriseMgrProvider.get().isTencent, ResourceIds11.display_name_format, true)
                    }
                    var corpName = users[0].corpName
                    if (corpName.isNullOrEmpty()) {
                        corpName = EnterpriseMgrProvider.get().getCorpName(users[0].corpId)
                    }
                    msgItem.content = msg.preVidMsg.toUtf8String() + name +
                            msgItem.getCorpName(users[0].corpId, corpName) + msg.joinStringMsg.toUtf8String() + linkText
                    msgItem.setSummary(msg.preVidMsg.toUtf8String() + name +
                            msgItem.getCorpName(users[0].corpId, corpName) + msg.joinStringMsg.toUtf8String() + msg.meetingSubject.toUtf8String())
                }
            }
        }
    }

}
