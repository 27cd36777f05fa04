/*
 * Conversation list controller that reacts to event-center messages by refreshing, scrolling or
 * closing the list. createView registers this listener on the three eventTopics and onDestroy
 * unregisters it, so events arrive only between those two calls. onTPFEvent dispatches by topic
 * and msgCode. Code 119 prepares pendingInitRunnable and a later code 100 posts it. Code 108 runs
 * scrollToNextUnread, which chains getFirstVisiblePosition, findLastPositionBeforeUnread and
 * getNextUnreadConversationPosition to pick the next unread row.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.views.LoginTipsView
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.ConversationDataListViewModel
import com.tencent.wework.msg.controller.conversation.ConversationDataCell
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.views.ConversationGroupLabelView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Conversation
import kotlin.math.max

open class ConversationListFragment5 :
    ConversationListBarController(), TPFEventListener {
    /**
     * Looked up from the fragment's root view in createView and stays null if that view is
     * missing. When it or mListGroupLabelView is visible, the unread search starts one row later.
     */
    private var groupLabelView3: ConversationGroupLabelView? = null
    /**
     * Built on list-update code 119 only while null, then posted 300 ms later and cleared on code
     * 100, so at most one is pending and each one runs once.
     */
    private var pendingInitRunnable: Runnable? = null
    /**
     * The same array is passed to register and unregister, and onTPFEvent matches topics against
     * these exact strings.
     */
    private val eventTopics = arrayOf(
        "event_topic_conversation_list_updata",
        "event_topic_conversation_updata",
        "event_topic_user_status_changed"
    )

    /**
     * Needs the recycler view to have a LinearLayoutManager, because the !! throws otherwise. When
     * the last visible row is the adapter's last row, the result is shifted by
     * findLastPositionBeforeUnread: first visible 10 plus a return of 3 gives 13, and a return of
     * -1 gives 9.
     */
    private fun getFirstVisiblePosition(): Int {
        val adapter = recyclerViewManager.adapter
        val curListView = recyclerViewManager.getRecyclerView()
        val lm =
            curListView?.layoutManager as LinearLayoutManager?
        val firstPos = lm!!.findFirstVisibleItemPosition()
        val lastPos = lm.findLastVisibleItemPosition()
        return if (adapter == null || lastPos != adapter.itemCount - 1) firstPos else firstPos + findLastPositionBeforeUnread(
            ConversationFlagsHelper.hasConversations()
        )
    }

    /**
     * 返回第一个有未读消息的会话之前的最后一个会话位置；若第一个会话即有未读则返回-1，
     * 若没有未读会话则返回最后一个会话的位置
     * @param skipNoDisturbConvsation
     */
    private fun findLastPositionBeforeUnread(skipNoDisturbConvsation: Boolean): Int {
        // Only ConversationDataCell rows with a non-null item move lastPos, so other cells are
        // skipped and the result is the index of the last such conversation row. Example: rows
        // [read conversation, other cell, unread conversation] return 0. A null adapter returns
        // -1.
        val adapter = recyclerViewManager.adapter
        var lastPos = -1
        if (adapter != null) {
            val count = adapter.itemCount
            for (i in 0 until count) {
                if (adapter.getCell(i) is ConversationDataCell) {
                    val cell = adapter.getCell(i) as ConversationDataCell?
                    val item = cell!!.getCellData().getConversationItem()
                    if (item != null) {
                        // With the flag set, only a positive count on a conversation not marked
                        // no-disturb stops the scan. Without it, any nonzero count stops the scan,
                        // negative counts included.
                        if (skipNoDisturbConvsation) {
                            if (!item.isNoDisturb() && item.getUnreadCount() > 0) {
                                return lastPos
                            }
                        } else {
                            if (item.getUnreadCount() != 0) {
                                return lastPos
                            }
                        }
                        lastPos = i
                    }
                }
            }
        }
        return lastPos
    }

    /**
     * Scans circularly from the row after the start, wrapping with modulo over itemCount rows, and
     * returns the first matching conversation row. It returns 0 if nothing matches or there is no
     * adapter. Example: with 5 rows, curPos 3 and no label view visible, i runs 4..8 and checks
     * rows 4, 0, 1, 2, 3. A visible label view first adds one to the start. With the flag set only
     * a positive unread count matches; otherwise any nonzero count matches.
     */
    private fun getNextUnreadConversationPosition(
        curPos: Int,
        skipNoDisturbConvsation: Boolean
    ): Int {
        var realCurPos = curPos
        if (ViewUtil.isVisible(mListGroupLabelView) || ViewUtil.isVisible(groupLabelView3)) {
            realCurPos += 1
        }
        val adapter = recyclerViewManager.adapter
        if (adapter != null) {
            val start = realCurPos + 1
            val stop = adapter.itemCount + realCurPos
            // max keeps a negative start from producing a negative modulo index. With 0 rows the
            // start exceeds the stop, so neither the loop nor the division by itemCount runs.
            var i = max(start, 0)
            while (i <= stop) {
                val nextPos = i % adapter.itemCount
                if (adapter.getCells()[nextPos] is ConversationDataCell) {
                    val cell = adapter.getCells()[nextPos] as ConversationDataCell?
                    val unread = cell!!.getCellData().getConversationItem().getUnreadCount()
                    if (skipNoDisturbConvsation) {
                        if (unread > 0) {
                            Logger3.log(
                                logTag,
                                "getNextUnreadConversationPosition",
                                "curPos",
                                realCurPos,
                                "nextPos",
                                nextPos,
                                "skipNoDisturbConvsation",
                                skipNoDisturbConvsation
                            )
                            return nextPos
                        }
                    } else {
                        if (unread != 0) {
                            Logger3.log(
                                logTag,
                                "getNextUnreadConversationPosition",
                                "curPos",
                                realCurPos,
                                "nextPos",
                                nextPos,
                                "skipNoDisturbConvsation",
                                skipNoDisturbConvsation
                            )
                            return nextPos
                        }
                    }
                }
                ++i
            }
            Logger3.log(
                logTag,
                "getNextUnreadConversationPosition",
                "curPos",
                realCurPos,
                "nextPos",
                0,
                "skipNoDisturbConvsation",
                skipNoDisturbConvsation
            )
            return 0
        }
        return 0
    }

    /**
     * Closes the fragment only when a conversation id is set, the view model's
     * lastConversationCount is below 1, and no conversation with that type and remote id exists.
     * Runs on list-update code 100.
     */
    open fun checkConversationExists() {
        val model =
            viewModelManager.viewModel as ConversationDataListViewModel
        if (conversationId != null && model.lastConversationCount < 1 && !ConversationItem.isConversationExist(
                conversationId!!.getType(),
                conversationId!!.getRemoteId()
            )
        ) {
            fragment.finish()
        }
    }

    /**
     * Reports a statistic only when the target row is a conversation with a nonzero unread count,
     * using separate keys for positive and negative counts. A zero count reports nothing.
     */
    private fun scrollToNextUnread() {
        var pos = getFirstVisiblePosition()
        val adapter = recyclerViewManager.adapter
        pos = getNextUnreadConversationPosition(pos, ConversationFlagsHelper.hasConversations())
        val cell = adapter?.getCell(pos)
        if (cell is ConversationDataCell) {
            val unread: Int = (cell as ConversationDataCell?)!!.getCellData().getConversationItem().getUnreadCount()
            if (unread > 0) {
                SS.report(
                    78502982,
                    "double_click_message_tap_bubble",
                    1
                )
            } else if (unread < 0) {
                SS.report(
                    78502982,
                    "double_click_message_tap_no_bubble",
                    1
                )
            }
        }
        pos = max(pos, 0)
        var topBarHeight = 0
        // When chatting tags are supported, the label view's height becomes the scroll offset, so
        // the target row lands just below it. mListGroupLabelView must then be non-null, or the !!
        // throws.
        if (EnterpriseMgrProvider.get().isSupportChattingTags) {
            topBarHeight += mListGroupLabelView!!.height
        }
        val curListView = recyclerViewManager.getRecyclerView()
        val lm =
            curListView?.layoutManager as LinearLayoutManager
        lm.scrollToPositionWithOffset(pos, topBarHeight)
        Logger3.log(logTag, pos, topBarHeight)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (getLiveData("isNetworkConnected") as MutableLiveData<Boolean>)
    }

    override fun refreshContent() {
        super.refreshContent()
        ConversationRouter.refresh()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, data: Bundle?) {
        super.createView(inflater, container, data)
        // Pairs with the unregister in onDestroy; both calls use eventTopics.
        WwUtil.getEventCenter().register(this, *eventTopics)
        val rootView = fragment.view
        if (rootView != null) {
            groupLabelView3 =
                rootView.findViewById(R.id.conversation_group_label_view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(eventTopics, this)
    }

    /**
     * Every event is logged first. Unknown topics and codes are ignored, and code 124 is handled
     * differently under the list topic and the conversation topic.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onTPFEvent(
        topic: String?,
        msgCode: Int,
        intValue: Int,
        subMsgCode: Int,
        objValue: Any?
    ) {
        Logger3.log(logTag, "onTPFEvent", topic, msgCode, intValue, subMsgCode)
        if (TextUtils.equals(topic, "event_topic_conversation_list_updata")) {
            when (msgCode) {
                // Posting the pending runnable with a 300 ms delay and then clearing the field
                // makes the work prepared on code 119 run once, after the existence check.
                100 -> {
                    checkConversationExists()
                    if (pendingInitRunnable != null) {
                        ThreadUtil.postDelayed(pendingInitRunnable!!, 300)
                        pendingInitRunnable = null
                    }
                }
                108 -> {
                    scrollToNextUnread()
                }
                124 -> {
                    sendMessage(ConversationHomeFragment.create(10000))
                }
                // Removes and cancels message 109, as the pending runnable also does after its
                // refresh.
                140 -> {
                    removeMessages(109)
                    cancelMessages(109)
                }
                // Only prepares the runnable, which does nothing until a later code 100 posts it.
                // The !! throws if the visible set's value is null. Inside the runnable, the set
                // is read again after updateVisibleConversationIdSet, so the refresh uses the ids
                // current at run time rather than the ones checked here.
                119 -> {
                    val currentConversations =
                        mCurrentVisibleConversationIdSet.value!!
                    if (WwUtil.isNotEmpty(currentConversations) && pendingInitRunnable == null) {
                        pendingInitRunnable = Runnable {
                            Logger3.log(logTag, "mInitPrepareMembers run")
                            updateVisibleConversationIdSet()
                            ConversationEngine.getInstance().refreshConversations(
                                ConversationManager2.get()
                                    .convert(mCurrentVisibleConversationIdSet.value!!)
                            )
                            removeMessages(109)
                            cancelMessages(109)
                        }
                    }
                }
                120 -> {
                    showDropdownMenu(true)
                    updateToDoBar(
                        LoginTipsView.getTipsType(),
                        LoginTipsView.getTipsInfo()
                    )
                }
            }
        } else if (TextUtils.equals(
                "event_topic_conversation_updata",
                topic
            )
        ) {
            when (msgCode) {
                103 -> {
                    refreshConversationList()
                }
                // objValue must be a ConversationID; any other type, or an id with no item, is
                // ignored. Otherwise the item's summary is recomputed and the whole adapter is
                // redrawn.
                112 -> {
                    val conversationId: ConversationID? = objValue as? ConversationID
                    if (conversationId != null) {
                        val item = ConversationEngine.getInstance()
                            .findConversationItem2(conversationId)
                        if (item != null) {
                            item.updateSummaryInfo()
                            val adapter = recyclerViewManager.adapter
                            if (adapter != null) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                137 -> {
                    sendMessage(
                        ConversationHomeFragment.create(10002)
                    )
                }
                // Only a login-tips conversation updates the tips view; other conversations are
                // ignored.
                124 -> {
                    val conversation: Conversation? =
                        objValue as? Conversation
                    if (conversation != null) {
                        val id: ConversationID =
                            ConversationID.fromConversation(conversation)
                        if (ConversationItem.isLoginTipsConversation(id.getType(), id.getRemoteId())) {
                            updateLoginTipsView(
                                LoginTipsView.getTipsType(),
                                LoginTipsView.getTipsInfo()
                            )
                        }
                    }
                }
            }
        } else if (TextUtils.equals(
                "event_topic_user_status_changed",
                topic
            )
        ) {
            // Code 102 is the only code handled on this topic.
            if (msgCode == 102) {
                val adapter = recyclerViewManager.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
