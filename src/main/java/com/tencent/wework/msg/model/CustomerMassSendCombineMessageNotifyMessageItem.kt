/*
 * Turns a group-send notification into display text for a message row. doRefreshContent parses
 * each embedded GroupSendData and builds a temporary message item for its content. From these,
 * plus the notification's title, detail text and total count, it fills description2, summary,
 * description and buttonText. getSummary fills summary later, when it is still empty, from the
 * admin's cached name and the review result. The admin is looked up in ConversationEngine by
 * adminVid, and an update is requested while that user is not cached, so a later refresh can show
 * the name.
 */
package com.tencent.wework.msg.model

import android.text.TextUtils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ICustomerMassSendCombineMessageNotifyMessageItem

import unnamed.ContentResult
import unnamed.BaseStringUtil
import unnamed.FeatureSwitch
import unnamed.Logger2
import unnamed.ResourceIds11
import unnamed.RichMessageSamples
import unnamed.StringUtils3
import unnamed.UserAbstract

class CustomerMassSendCombineMessageNotifyMessageItem : MessageItem<WwCustomer.GroupSendNotifyMsg>(), ICustomerMassSendCombineMessageNotifyMessageItem {
    /**
     * Last rich-text item built from datas; when set, it supplies description ahead of
     * messageItem.
     */
    var richTextMessageItem: RichTextMessageItem? = null
        private set
    /**
     * One entry per data blob that parsed; cleared at the start of each refresh so repeated
     * refreshes do not accumulate entries.
     */
    val groupSendDatas: MutableCollection<WwCustomer.GroupSendData> = ArrayList()
    /**
     * Last non-rich-text item built from datas; a null result from buildTemp is also stored here.
     */
    var messageItem: MessageItem<*>? = null
        private set

    public override fun doRefreshContent() : ContentResult {
        val result = ContentResult()
        if (messageEntity != null) {
            var datas: Array<ByteArray?>
            val msg = messageEntity as WwCustomer.GroupSendNotifyMsg
            datas = msg.datas
            this.groupSendDatas.clear()
            for (data in datas) {
                var message : MessageItem<out MessageNano>? = null
                var groupSendData: WwCustomer.GroupSendData? = null
                try {
                    groupSendData = WwCustomer.GroupSendData.parseFrom(data)
                } catch (e: Exception) {
                    Logger2.error(logTag, "doRefreshContent", e)
                }
                if (groupSendData != null) {
                    // Each later entry overwrites the field for its kind, so with several entries
                    // only the last rich-text item and the last other item remain.
                    message = MessageItem.buildTemp(groupSendData.contentType, groupSendData.content)
                    if (message is RichTextMessageItem) {
                        WwUtil.prepareRichText(message)
                        this.richTextMessageItem = message
                    } else {
                        this.messageItem = message
                    }
                }
                // A blob that failed to parse is still null here and is skipped by the continue,
                // after it was logged above.
                this.groupSendDatas.add(groupSendData ?: continue)
            }

            val admin = ConversationEngine.getInstance().getUserItem(getAdminVid())
            val name = admin?.displayName ?: ""
            // A non-empty title is used as is; otherwise the notify title is formatted with the
            // admin's name, which is empty while the admin is not cached.
            description2 = if (WwUtil.isEmpty(msg.title)) {
                BaseStringUtil.getString(ResourceIds11.mass_send_notify_title, name)
            } else StringUtils3.bytesToString(msg.title)

            // Summary is only preset from the title; with no title it is left for getSummary to
            // build.
            if (!WwUtil.isEmpty(msg.title)) {
                summary = StringUtils3.bytesToString(msg.title)
            }

            // Priority is rich-text content, then a fixed image text, then the link's own summary
            // or a fixed link text when that is empty, else an empty string.
            if (richTextMessageItem != null) {
                description = StringUtils3.toStringSafe(richTextMessageItem!!.content)
            } else if (messageItem is ImageMessageItem) {
                description = WwUtil.getString(ResourceIds11.mass_send_image_summary)
            } else if (messageItem is LinkMessageItem) {
                val customerMessageItem = (messageItem as LinkMessageItem?)!!
                description = StringUtils3.toStringSafe(customerMessageItem.summary)
                if (TextUtils.isEmpty(description)) {
                    description = WwUtil.getString(ResourceIds11.mass_send_link_summary)
                }
            } else {
                description = ""
            }

            // For example, no detail text and totalCount 2 gives the total-count string formatted
            // with "2".
            if (WwUtil.isEmpty(msg.detailContent)) {
                buttonText = BaseStringUtil.getString(ResourceIds11.mass_send_detail_total_count, java.lang.Long.toString(msg.totalCount.toLong()))
            } else {
                buttonText = StringUtils3.bytesToString(msg.detailContent)
            }
        }

        // 如果这个时候还没拉取到管理员，就必须强制去更新，否则可能nil
        var admin : UserAbstract? = null
        // This also runs when there is no entity, in which case getAdminVid returns 0.
        admin = ConversationEngine.getInstance().getUserItem(getAdminVid())
        if (admin == null) {
            ConversationEngine.getInstance().getUserWithUpdate(getAdminVid(), UserSceneType(4, 0), false)
        }
        return result
    }

    /**
     * Returns 0 when no entity is set; getMassMessageId and getReviewResult follow the same rule
     * for their own fields.
     */
    fun getAdminVid(): Long {
        val msg = if (messageEntity == null) null else messageEntity as WwCustomer.GroupSendNotifyMsg
        return msg?.adminVid ?: 0
    }

    fun getMassMessageId(): Long {
        val msg = if (messageEntity == null) null else messageEntity as WwCustomer.GroupSendNotifyMsg
        return msg?.msgid ?: 0
    }

    fun getReviewResult(): Int {
        val msg = if (messageEntity == null) null else messageEntity as WwCustomer.GroupSendNotifyMsg
        return msg?.type ?: 0
    }

    override fun getSummary(): CharSequence {
        var reviewResultDealResult: UserAbstract? = null
        if (TextUtils.isEmpty(summary)) {
            reviewResultDealResult = ConversationEngine.getInstance().getUserItem(getAdminVid())
            var senderName = ""

            // The name is used only for a nonzero vid that differs from the current corp id and
            // whose user is already cached; otherwise the text is formatted with an empty name.
            if (0L != getAdminVid() && getAdminVid() != FeatureSwitch.getCurrentCorpId() && reviewResultDealResult != null) {
                senderName = reviewResultDealResult!!.displayName
            }
            if (isReviewResultFailed) {
                // The built text is stored in summary, so while it stays non-empty later calls
                // return it without looking up the admin again.
                summary = WwUtil.getString(ResourceIds11.mass_send_review_failed_summary, senderName)
            } else {
                summary = BaseStringUtil.getString(ResourceIds11.mass_send_notify_title, senderName)
            }
        }

        return StringUtils3.nonNullSequence(summary)
    }

    val isReviewResultFailed: Boolean
        get() {
            val reviewResult = getReviewResult()

            // Review result 2 counts as failed; every other value, including 0 when there is no
            // entity, does not.
            return 2 == reviewResult
        }

    /**
     * Returns null, after logging, when the bytes do not parse.
     */
    public override fun parseMessage(originalData: ByteArray) : MessageNano? {
        var groupSendNotifyMsg: WwCustomer.GroupSendNotifyMsg? = null
        try {
            groupSendNotifyMsg = WwCustomer.GroupSendNotifyMsg.parseFrom(originalData)
        } catch (e: Exception) {
            Logger2.error(logTag, "parseMessage", e)
        }
        return groupSendNotifyMsg
    }

    /**
     * Fills the notification from sample values, with one data entry of content type 0 wrapping
     * the first sample rich message, and counts of 2.
     */
    public override fun buildMockData() : WwCustomer.GroupSendNotifyMsg {
        val mock = WwCustomer.GroupSendNotifyMsg()
        val samples = RichMessageSamples.Companion
        mock.adminVid = samples.vidList[2]
        mock.msgid = 21673576222743942L
        mock.detailContent = "已发送给2位客户，查看详情，并进行后续服务".toByteArray()
        val groupSendData = WwCustomer.GroupSendData()
        groupSendData.contentType = 0
        groupSendData.content = MessageNano.toByteArray(samples.firstRichMessage)
        mock.datas = arrayOf(MessageNano.toByteArray(groupSendData))
        mock.sendCustomerCnt = 2
        mock.totalCount = 2
        return mock
    }

    /**
     * Same view type for incoming and outgoing messages.
     */
    public override fun getViewType(isOutgoing: Boolean): Int {
        return 263
    }

    companion object {
        @JvmField
        val logTag = "CustomerMassSendCombineMessageNotifyMessageItem"
    }
}
