package unnamed

import android.app.Activity
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.views.ConversationGroupLabelView

class ConversationGroupAdapter(
    activity: Activity?, val folderId: ConversationID?,
    @ConversationGroupLabelView.MyGroupLabel var groupLabel: Int, val listener: ConversationGroupListener
) :
    ConversationListAdapter(activity, folderId) {

    private var lastCountGroup0 = SharedPreferenceUtil.getPersistenceLabel0Count()
    private var lastCountGroup1 = SharedPreferenceUtil.getPersistenceLabel1Count()
    private var lastCountGroup2 = SharedPreferenceUtil.getPersistenceLabel2Count()
    private var pendingGroup1 = SharedPreferenceUtil.isPersistenceLabel1Visible()
    private var pendingGroup2 = SharedPreferenceUtil.isPersistenceLabel2Visible()
    var headerShown = false

    interface ConversationGroupListener {
        fun onGroupEmptied(@ConversationGroupLabelView.MyGroupLabel groupLabel: Int)
        fun onGroupRefresh(@ConversationGroupLabelView.MyGroupLabel groupLabel: Int)
        fun onGroupHasNew(@ConversationGroupLabelView.MyGroupLabel groupLabel: Int)
    }

    override fun toAdapterPosition(position: Int): Int {
        return super.toAdapterPosition(if (headerShown) position + 1 else position)
    }

    private var listSize = 0
    val listSizeX: Int
        get() = listSize

    fun updateGroupCounts(conversationItems: List<ConversationItem>) {
        var newCount0 = 0
        var newCount1 = 0
        var newCount2 = 0
        var newGroup1 = 0
        var newGroup2 = 0
        for (item in conversationItems) {
            val labelIds = ConversationItem.getLabelIds(item.labelBits)
            val unreadCount = item.unreadCount
            if (labelIds.contains(0)) {
                newCount0 += unreadCount
            }
            if (labelIds.contains(1)) {
                newCount1 += unreadCount
                newGroup1++
            }
            if (labelIds.contains(2)) {
                newCount2 += unreadCount
                newGroup2++
            }
        }

        // Groups 1 and 2 stay visible once shown or as soon as they contain conversations
        if (pendingGroup1 || newGroup1 > 0) {
            listener.onGroupRefresh(1)
            listener.onGroupRefresh(0)
            SharedPreferenceUtil.showPersistenceLabel1()
            headerShown = true
        }
        if (pendingGroup2 || newGroup2 > 0) {
            listener.onGroupRefresh(2)
            listener.onGroupRefresh(0)
            SharedPreferenceUtil.showPersistenceLabel2()
            headerShown = true
        }
        if (lastCountGroup0 < newCount0 && groupLabel != 0) {
            listener.onGroupHasNew(0)
        }
        if (lastCountGroup1 < newCount1 && groupLabel != 1) {
            listener.onGroupHasNew(1)
        }
        if (lastCountGroup2 < newCount2 && groupLabel != 2) {
            listener.onGroupHasNew(2)
        }
        if (newCount0 == 0) {
            listener.onGroupEmptied(0)
        }
        if (newCount1 == 0) {
            listener.onGroupEmptied(1)
        }
        if (newCount2 == 0) {
            listener.onGroupEmptied(2)
        }
        lastCountGroup0 = newCount0
        lastCountGroup1 = newCount1
        lastCountGroup2 = newCount2
        SharedPreferenceUtil.savePersistenceLabelCounts(lastCountGroup0, lastCountGroup1, lastCountGroup2)
    }

    override fun notifyDataSetChanged() {
        TaskExecutor2.post(mHandler, 0L)
    }

    override fun filterConversations(conversationList: List<ConversationItem>): List<ConversationItem> {
        listSize = conversationList.size
        updateGroupCounts(conversationList)
        return when {
            ConversationItem.isExternalFolder(folderId) -> {
                ConversationEngine.getInstance().getExternalConversationItems()
            }
            ConversationItem.isCrossFolder(folderId) -> {
                ConversationEngine.getInstance().getCrossConversationItems()
            }
            else -> {
                filterFolder(conversationList, folderId)
                // Keep only the conversations carrying the current group label
                val ret = mutableListOf<ConversationItem>()
                conversationList.forEach { item ->
                    if (ConversationItem.getLabelIds(item.labelBits).contains(groupLabel.toLong())) {
                        ret.add(item)
                    }
                }
                ret
            }
        }
    }

}
