/*
 * Shows only the conversations that ConversationEngine returns as marked, passing them through
 * unfiltered and giving every item the same fixed menu types. Loading also refreshes the owning
 * fragment's view, and a mark result of 0 on a conversation that is no longer marked is counted as
 * an unmark.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Conversation

class CollectionConversationDataListViewModel : ConversationDataListViewModel() {

    override fun reportMarkResult(result: Int, conversation: Conversation?) {
        // cov stays non-null only when the conversation exists and IsMarked() is now false, so a
        // result of 0 is reported only after the mark was actually removed.
        val cov = conversation?.takeUnless { it.IsMarked() }
        /*会话已不再是星标时上报*/
        if (result == 0 && cov != null) {
            SS.reportCount(79505669, "unmark_diag_f", 1)
        }
    }

    override fun load() {
        super.load()
        // The fragment field is assigned by ConversationListFragmentV2.getViewModel, so it must be
        // set before load runs.
        fragment.refreshView()
    }

    override fun fetchConversationItems() = ConversationEngine.getInstance().getMarkedList()

    override fun filterConversationList(convList: MutableList<ConversationItem>): MutableList<ConversationItem> {
        // Returns a new list holding every input item, so callers can change the result without
        // touching convList.
        return mutableListOf<ConversationItem>().apply  {
            addAll(convList)
        }
    }

    override fun getConversationMenuTypes(convItem: ConversationItem): IntArray? {
        return intArrayOf(1, 3, 5)
    }

}
