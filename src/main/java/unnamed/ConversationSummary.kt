/*
 * Builds the one-line summary text for a conversation. The text starts with a styled prefix drawn
 * from the conversation's extras, such as contacts in unreadStarContactsRemoteId, document-rights
 * counts and @-me mentions. If the extras give no text and the conversation is inactive, the
 * prefix is its unread count instead. The summary of the last message follows the prefix.
 * updateSummary drives all of this and stores the result in summary.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Conversation

class ConversationSummary(
    var conversation: Conversation,
) {
    /**
     * Null until updateSummary runs on a conversation that has a last message.
     */
    var lastMessage: WwMessage.Message? = null
    /**
     * Stays empty until the first updateSummary call that finds a last message.
     */
    var summary: CharSequence = ""

    fun appendStyledText(text: SpannableStringBuilder, content: String) {
        val glayAppearanceSpan: TextAppearanceSpan = TextAppearanceSpan(WwUtil.sContext, SummaryStyles.highlight)
        text.append(WwUtil.getString(SummaryStrings.summary_item_format, content))
        // The span runs from index 0 to the end of the builder, so each call restyles everything
        // appended so far, earlier items included, with the highlight style.
        text.setSpan(glayAppearanceSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // 处理特定集合的多个状态，生成一行精简摘要
    fun buildExtrasSummary(
        extras: WwConversation.Extras,
    ): SpannableStringBuilder {
        var spannableStringBuilder = SpannableStringBuilder()
        extras.unreadStarContactsRemoteId?.let {
            if (it.isNotEmpty()) {
                WwLog.info("ConversationSummaryInfo", "handleConvExtras: ", extras.unreadStarContactsRemoteId.size)
                // Each cached user with a non-null displayName adds one highlighted item; ids with
                // no cached user or no name add nothing.
                DepartmentService.getDepartmentService().GetCachedUserById(extras.unreadStarContactsRemoteId)?.let { userInfoArray ->
                    userInfoArray.forEach { user ->
                        if (user != null) {
                            val displayName = user.displayName
                            if (displayName != null) {
                                WwLog.info("ConversationSummaryInfo", "handleConvExtras: important name: ", displayName)
                                appendStyledText(spannableStringBuilder, WwUtil.getString(SummaryStrings.summary_important_someone, displayName))
                            }
                        }
                    }
                }
            }
        }
        val requestDocRightsUnreadCount = ConversationService.getService().GetConversationExtraUnreadCount(this.conversation, 1)
        val docRightsTransferUnreadCount = ConversationService.getService().GetConversationExtraUnreadCount(this.conversation, 2)
        WwLog.info(
            "ConversationSummaryInfo"
            ,"handleConvExtras: "
            ,"requestDocRightsUnreadCount:$requestDocRightsUnreadCount, transferDocUnreadCount:$docRightsTransferUnreadCount"
        )
        // Items are appended in a fixed order: contacts, then transfer, then request (showing its
        // count), then @-me. This order holds whatever order the counts were fetched in.
        if (docRightsTransferUnreadCount > 0) {
            appendStyledText(spannableStringBuilder, WwUtil.getString(SummaryStrings.conversation_message_transfer_doc))
        }
        if (requestDocRightsUnreadCount > 0) {
            appendStyledText(spannableStringBuilder, WwUtil.getString(SummaryStrings.summary_request_doc_rights, requestDocRightsUnreadCount))
        }
        if (extras.atMeCount > 0) {
            appendStyledText(spannableStringBuilder, WwUtil.getString(SummaryStrings.conversation_someone_at_me_tip))
        }
        return spannableStringBuilder
    }

    // 显示未读集合数
    fun buildUnreadSummary(unreadCount: Int): SpannableStringBuilder {
        val unreadCountSpan = TextAppearanceSpan(WwUtil.sContext, SummaryStyles.unread)
        val unreadText = SpannableStringBuilder()
        val text = WwUtil.getString(SummaryStrings.summary_unread_count, unreadCount)
        // A count of 1 or less returns an empty builder: 1 unread gives no prefix, while 5 gives
        // the formatted text.
        if (unreadCount > 1) {
            unreadText.append(text)
            unreadText.setSpan(unreadCountSpan, 0, unreadText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return unreadText
    }

    // 生成集合摘要
    fun updateSummary() {
        // Without a last message nothing is changed, so any summary built earlier stays in place.
        val message = this.conversation.lastMessage ?: return
        this.lastMessage = message

        var spannableStringBuilder = SpannableStringBuilder()
        this.conversation.info?.let {
            if (it.extras != null) {
                spannableStringBuilder = this.buildExtrasSummary(it.extras)
            }
        }

        // Example: with no extras text, an inactive conversation and 4 unread, the prefix becomes
        // the unread text; any extras text suppresses it.
        if (spannableStringBuilder.toString().isEmpty() && this.conversation.isInactive) {
            val convUnreadCount: Int = this.conversation.GetUnreadCount()
            if (convUnreadCount > 1) {
                spannableStringBuilder = buildUnreadSummary(convUnreadCount)
            }
        }

        // If summary generation throws, the error is logged and an empty string is used, so
        // summary holds only the prefix.
        val messageSummaryText = try {
            MK.service(IMsgItem::class.java).generateMessageSummary(
                this.lastMessage,
                false,
                "",
                "",
                ConversationItem.getConversationIdOf(this.conversation),
                this.conversation.info
            )
        } catch (e: Exception) {
            WwLog.error("ConversationSummaryInfo", "updateSummaryInfo: ", e)
            ""
        }

        // append changes the builder in place and returns it, so summary is that same builder,
        // holding the prefix followed by the message text.
        this.summary = spannableStringBuilder.append(messageSummaryText)
    }
}
