/*
 * Wraps a Conversation as a DocConversationItem for a list. It reads name, sticky state and
 * document info through the conversation's info, keeps an unread count and a summary holder, and
 * caches a formatted time string. updateConversation swaps in a newer conversation and refreshes
 * the count and summary, and the nested comparator sets the display order.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.weworklocal.foundation.model.Conversation

class ConversationListItem : DocConversationItem {


    /**
     * Puts null items after non-null ones and stickied items before unstickied ones. Otherwise it
     * compares sort times with right's value passed first, which reverses WwUtil.compare's own
     * order.
     */
    class ConversationItemComparator : Comparator<DocConversationItem> {
        override fun compare(left: DocConversationItem?, right: DocConversationItem?): Int {
            var ret = 0
            if (left == null && right == null) {
                ret = 0
            } else if (left == null) {
                ret = 1
            } else if (right == null) {
                ret = -1
            } else {
                ret = if (left.isStickied == right.isStickied) {
                    WwUtil.compare(
                        right.rawConversation().GetSortTime().toLong(),
                        left.rawConversation().GetSortTime().toLong()
                    )
                } else if (left.isStickied) {
                    -1
                } else {
                    1
                }
            }
            return ret
        }
    }

    var conversation: Conversation
    var summaryText: String = ""
    /**
     * Stays -1 until updateConversation sets it from the conversation.
     */
    var unreadCount = -1
    var summaryHolder: ConversationSummary
    override var id: Long
    override var remoteId: Long

    /**
     * id and remoteId fall back to 0 when the conversation has no info.
     */
    constructor(conversation: Conversation) {
        this.conversation = conversation
        this.summaryHolder = ConversationSummary(conversation)
        val info = this.conversation.info
        this.id = if (info == null) 0L else info.id
        info.let {
            this.remoteId = it?.remoteId ?: 0
        }

    }

    override val isInactive: Boolean
        get() = conversation.isInactive


    override val isStickied: Boolean
        get() = conversation.info?.isStickied ?: false


    override fun unreadCount(): Int {
        return unreadCount
    }


    override val docInfo: WwConversation.DocInfo?
        get() = conversation.info?.extras?.docConvInfo

    override fun refreshSummary() {
        summaryHolder.updateSummary()
    }

    override val isCorpExternalDoc: Boolean
        get() = docInfo?.enableCorpExternal ?: false


    /**
     * Formats lazily and caches the text; an empty result is recomputed on every call.
     */
    override fun listTime(): String {
        if (summaryText.isEmpty()) {
            updateListTime()
        }
        return summaryText
    }

    override fun updateListTime() {
        // Show time is multiplied by 1000 before formatting, so 1,700 becomes 1,700,000; a value
        // of 0 or less gives an empty string.
        val time = showTime() * 1000
        summaryText = if (time < 1) {
            ""
        } else {
            TimeFormatUtil.formatTime(time, false, true)
        }
    }


    override val name: String
        get() = conversation.info?.name ?: ""



    override val summary: CharSequence
        get() {
            return summaryHolder.summary
        }

    /**
     * Only the conversation, unreadCount and summary change here; summaryText keeps its cached
     * value until updateListTime runs.
     */
    override fun updateConversation(c: Conversation) {
        conversation = c
        unreadCount = c.GetUnreadCount()
        refreshSummary()
    }

    override fun rawConversation(): Conversation {
        return conversation
    }

    fun showTime(): Long {
        return conversation.GetShowTime().toLong()
    }
}
