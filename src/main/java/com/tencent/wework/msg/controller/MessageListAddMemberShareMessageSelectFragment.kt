/*
 * Selection screen that keeps the list adapter's selected messages in step with the shared
 * AddMemberShareMessageHelper singleton, and shows a bottom tab with a summary plus confirm and
 * cancel buttons. initView seeds the adapter from the helper's sorted items, wires the tab
 * callbacks and registers for event-center topics, which onRelease unregisters. Selecting a
 * message goes through onSwitchEditMode, which checks the chat input helper's limit first. Revoke
 * and list-update events can reload the helper for this conversation and then redraw the tab.
 */
package com.tencent.wework.msg.controller

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.AddMemberShareMessageHelper
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.views.AddMemberShareMessageSelectBottomTabView
import com.tencent.weworklocal.msg.api.AddMemberShareMessageHelperDefine
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.MessageRevokeInfo
import unnamed.SelectBottomTabCallback
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.ViewUtil

class MessageListAddMemberShareMessageSelectFragment : MessageListSelectFragment() {

    /**
     * Inflated lazily from a view stub by getBottomTabView; null until then.
     */
    private var bottomTabView: AddMemberShareMessageSelectBottomTabView? = null

    /**
     * Run after a confirmed selection; onSwitchEditMode sets it to a no-op runnable on each
     * accepted toggle.
     */
    private var pendingRunnable2: Runnable? = null

    /**
     * Refreshing the list only marks the helper enabled and redraws the bottom tab from the
     * adapter's current selection.
     */
    override fun refreshMessageList() {
        AddMemberShareMessageHelper.instance.enabled = true
        refreshBottomTab()
    }

    /**
     * Returns the cached tab. When nothing is cached and allowInflate is true, it finds or
     * inflates the stub; if the result is not an AddMemberShareMessageSelectBottomTabView, the
     * field stays null and a later call tries again.
     */
    private fun getBottomTabView(allowInflate: Boolean): AddMemberShareMessageSelectBottomTabView? {
        if (this.bottomTabView == null && allowInflate) {
            val containerView = this.contentView
            val view = ViewUtil.findOrInflateWithLayout(containerView, ViewIds.bottom_tab_stub, ViewIds.bottom_tab_inflated, LayoutIds.add_member_share_message_select_bottom_tab)
            this.bottomTabView = view as? AddMemberShareMessageSelectBottomTabView
            if (this.bottomTabView != null) {
                // Styling is applied once, on the call that first caches the view.
                this.bottomTabView!!.minimumHeight = WwUtil.dip2px(52.0f)
                this.bottomTabView!!.setBackgroundResource(DrawableIds.bottom_tab_background)
            }
        }
        return this.bottomTabView
    }

    /**
     * Writes the same list to the helper first and then to the adapter, so both hold one
     * selection.
     */
    private fun updateSelectedMessages(messages: List<MessageItem<out MessageNano>>) {
        AddMemberShareMessageHelper.instance.replaceItems(messages)
        mMessageListAdapter.setSelectedMessages(messages)
    }

    /**
     * Does nothing while the adapter or its selection is null. Every tab call goes back through
     * getBottomTabView, which inflates the tab on first use.
     */
    private fun refreshBottomTab() {
        val adapter = mMessageListAdapter ?: return
        val selectedMessages = adapter.selectedMessages ?: return
        // Confirm stays enabled even with nothing selected, while cancel needs at least one
        // selected message.
        getBottomTabView(true)?.setConfirmEnabled(true)
        getBottomTabView(true)?.setCancelEnabled(!selectedMessages.isEmpty())
        val type = AddMemberShareMessageHelper.instance.getSelectType(selectedMessages)
        val info: String
        // NONE shows the fixed empty text; DEFAULT and any other type show the count string, so
        // three selected messages produce the count text for 3.
        info = when (type) {
            AddMemberShareMessageHelperDefine.SelectType.NONE -> WwUtil.getString(StringIds.add_member_share_select_none)
            AddMemberShareMessageHelperDefine.SelectType.DEFAULT -> WwUtil.getCountString(StringIds.add_member_share_selected_count, selectedMessages.size)
            else -> WwUtil.getCountString(StringIds.add_member_share_selected_count, selectedMessages.size)
        }
        getBottomTabView(true)?.setInfo(info)
    }

    override fun initView() {
        super.initView()
        // Must match the unregister call in onRelease, which uses the same TOPICS.
        WwUtil.getEventCenter().register(this, *TOPICS)


        val helper = chatInputHelper
        helper.updateVisibleLimit(500)
        helper.getAnchorView(true)

        val helperInstance = AddMemberShareMessageHelper.instance
        val currentMessages = helperInstance.getSortedItems()
        // Seeds the adapter with the helper's stored selection before the tab is built, so the
        // first refreshBottomTab counts it.
        updateSelectedMessages(currentMessages)

        val tabView = getBottomTabView(true)
        tabView?.callback = (object : SelectBottomTabCallback {
            override fun onConfirm() {
                val helper = chatInputHelper
                // The count comes from MessageListSelectActivity's stored selection, not from the
                // adapter.
                val count = MessageListSelectActivity.getSelectedCount()
                val enabled = helper.checkWithinLimit(count)
                if (enabled) {
                    // On success the base confirm runs first, then the pending runnable, and then
                    // the helper's items are replaced with the messages taken from
                    // MessageListSelectActivity. If the limit check fails, nothing happens.
                    super@MessageListAddMemberShareMessageSelectFragment.confirmSelection()
                    pendingRunnable2?.run()
                    val instance = AddMemberShareMessageHelper.instance
                    val selectedMessages = MessageListSelectActivity.takeSelectedMessages()
                    instance.replaceItems(selectedMessages)
                }
            }

            override fun onCancel() {
                val adapter = this@MessageListAddMemberShareMessageSelectFragment.mMessageListAdapter
                AddMemberShareMessageHelper.instance.enabled = true
                // Clears the selection, then redraws the tab and rebinds the rows so both reflect
                // the cleared state.
                adapter.clearSelectedMessages()
                this@MessageListAddMemberShareMessageSelectFragment.refreshBottomTab()
                adapter.notifyDataSetChanged()
            }
        })
        this.refreshBottomTab()
    }

    override fun onListRefresh() {
        super.onListRefresh()
        val helper = chatInputHelper
        helper.refreshLater()
    }

    override fun onRelease() {
        super.onRelease()
        WwUtil.getEventCenter().unregister(this, *TOPICS)
    }

    override fun onTPFEvent(eventType: String?, messageType: Int, intval1: Int, intval2: Int, obj: Any?) {
        super.onTPFEvent(eventType, messageType, intval1, intval2, obj)
        // Shared tail of every handled event: schedules a chat input refresh and redraws the tab.
        val refreshRunnable = fun() {
            val helper = chatInputHelper
            helper?.refreshLater()
            this.refreshBottomTab()
        }
        when (eventType) {
            "topic_message_list_message_revoke" -> {
                when (messageType) {
                    // Revoke type 104 reloads only when the helper is not enabled and the revoke
                    // came from this conversation, that is, when enabled is false and
                    // fromConversationLocalId equals conversationId. The tab is refreshed either
                    // way.
                    104 -> {
                        if (obj != null) {
                            val updateId = obj as? MessageRevokeInfo
                            if (updateId != null) {
                                val instance = AddMemberShareMessageHelper.instance
                                val shouldLoadStuff = !instance.enabled && this.conversationId == updateId.fromConversationLocalId

                                var currentId: MessageRevokeInfo? = null
                                if (shouldLoadStuff) {
                                    currentId = updateId
                                }
                                if (currentId != null) {
                                    val instance = AddMemberShareMessageHelper.instance
                                    instance.loadIfNotEnabled(currentId.fromConversationID)
                                    val currentMessages = instance.getSortedItems()
                                    updateSelectedMessages(currentMessages)
                                }
                            }
                        }
                        refreshRunnable()
                    }
                }
            }
            "topic_message_list_update" -> {
                when (messageType) {
                    // Type 100 only refreshes; update types other than 100 and 113 are ignored.
                    100 -> {
                        refreshRunnable()
                    }
                    // Type 113 applies the same reload rule as a revoke, matching the
                    // ConversationID's localId against conversationId.
                    113 -> {
                        if (obj != null) {
                            val convId = obj as? ConversationID
                            if (convId != null) {
                                val instance = AddMemberShareMessageHelper.instance
                                val shouldLoadStuff = !instance.enabled && this.conversationId == convId.localId

                                var currentId: ConversationID? = null
                                if (shouldLoadStuff) {
                                    currentId = convId
                                }
                                if (currentId != null) {
                                    val instance = AddMemberShareMessageHelper.instance
                                    instance.loadIfNotEnabled(currentId)
                                    val currentMessages = instance.getSortedItems()
                                    updateSelectedMessages(currentMessages)
                                }
                            }
                        }
                        refreshRunnable()
                    }
                }
            }
        }
    }

    /**
     * A toggle that passes is applied by the base class, marks the helper enabled, sets the
     * pending runnable and redraws the tab. Deselecting always passes.
     */
    override fun onSwitchEditMode(editMode: Int, isSelected: Boolean, obj: Any?) {
        val runnable = fun() {
            super.onSwitchEditMode(editMode, isSelected, obj)
            AddMemberShareMessageHelper.instance.enabled = true
            this.pendingRunnable2 = Runnable { }
            this.refreshBottomTab()
        }
        if (isSelected) {
            val helper = chatInputHelper
            // Adds one for the message being selected, because the base class has not yet applied
            // it; with 4 already selected, the limit check is asked about 5.
            val count = mMessageListAdapter.selectedCount + 1
            val enabled = helper.checkWithinLimit(count)
            if (enabled) {
                runnable()
            } else {
                // Over the limit, the selection is left unchanged and the rows are rebound so they
                // show that state.
                this.mMessageListAdapter.notifyDataSetChanged()
            }
        } else {
            runnable()
        }
    }

    companion object {
        const val TAG = "MessageListAddMemberShareMessageSelectFragment"

        /**
         * Only the revoke topic is registered here.
         */
        private val TOPICS = arrayOf("topic_message_list_message_revoke")
    }
}
