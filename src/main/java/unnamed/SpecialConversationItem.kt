/*
 * Base for conversation list items that have no real conversation behind them. Each item starts
 * from a temporary Conversation stamped with the current time and marked with a special id.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.SpecialConversationItem.Companion.SpecialConversationID
import com.tencent.weworklocal.foundation.model.Conversation

abstract class SpecialConversationItem(specialId: SpecialConversationID) :
    ConversationItem() {

    init {
        conversation = Conversation.getTemp()
        val conversation = WwConversation.Conversation()
        // Divided by 1000 so the creation time is stored in seconds.
        conversation.createTime = System.currentTimeMillis() / 1000
        this.conversation.setInfo(conversation)
        markSpecial(specialId.specialId.toLong())
    }

    override fun equals(other: Any?): Boolean {
        // Two special items are equal when their conversation ids match; otherwise the parent's
        // equality decides.
        return (other as? SpecialConversationItem)?.getConversationId() == getConversationId()
                || super.equals(other)
    }

    override fun hashCode(): Int {
        // A constant hash keeps equal items in the same bucket, but every item then shares that
        // one bucket.
        return 0
    }

    override fun refreshInfo() {
        super.refreshInfo()
        // The stickied state is queried from ConversationEngine after the parent refresh.
        mStickied = ConversationEngine.getInstance().queryStickied()
    }
}
