/*
 * Represents a synthetic conversation-list entry that displays summaryCount, under a fixed special
 * id with item type 3.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.SpecialConversationItem.Companion.SpecialConversationID

class CountSummaryItem(val summaryCount: Int) : SpecialConversationItem(
    SpecialConversationID(123 + 1)
) {
    override fun getItemType() = 3

    override fun refreshFields() {
        // The base refresh runs first, so the icon, name and summary set after it are the values
        // left in place.
        super.refreshFields()
        labelRes = DrawableRes2.specialIcon
        name = WwUtil.getString(ResourceIds11.summaryTitle)
        summary = WwUtil.getString(ResourceIds11.summaryFormat, summaryCount)
    }

    override fun getSummary(): CharSequence {
        // Reformats from summaryCount on every call and also caches the text in summary.
        return WwUtil.getString(ResourceIds11.summaryFormat, summaryCount).also {
            summary = it
        }
    }

    /**
     * Reports false for every id, including null.
     */
    override fun isMatchedId(id: ConversationID?) = false

}
