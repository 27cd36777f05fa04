/*
 * Shows or hides an empty-state guide over a conversation list. The guide is built from an
 * EmptyViewStub only when no first sync is running, the last known conversation count is zero and
 * initialization has finished; otherwise it is hidden and the list gets a watermark. The fragment
 * registers for the list-update topic in createView and unregisters in onDestroy, and message code
 * 100 on that topic refreshes both the list and the guide. Whether the guide is visible also sets
 * the drag layout's height. Tapping the guide's button or subtitle reports the click, sets
 * clickFromEmptyView and opens the start-channel screen.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.SuperRecyclerView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.msg.controller.ConversationDataListViewModel
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.model.IConversationListItemView

open class ConversationEmptyFragment : ConversationListBarController(), TPFEventListener {
    val emptyViewClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The listener is attached to the button in the personal-mode layout and to the
            // subtitle in the other layout, so both IDs are checked here.
            if (v.id == EmptyViewStub.SUB_TEXT_VIEW_ID || v.id == EmptyViewStub.BUTTON_VIEW_ID) {
                ConversationUtil.Companion.reportPersonalModeConversation(null, "start_channel1")
                clickFromEmptyView.setValue(true)
                openStartChannel()
            }
        }
    }

    /**
     * The same array is passed to register and unregister, so both calls cover the same topics.
     */
    private val eventTopics = arrayOf("event_topic_conversation_list_updata")

    /**
     * Assigned in onViewCreated from the fragment's root view, only when that view exists.
     */
    lateinit var conversationListView: SuperRecyclerView

    /**
     * Stays null until setupEmptyGuideView first finds it in the fragment view.
     */
    var emptyGuideView: EmptyViewStub? = null

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.createView(inflater, parent, savedInstanceState)

        WwUtil.getEventCenter().register(this, *eventTopics)
    }

    override fun onDestroy() {
        super.onDestroy()

        WwUtil.getEventCenter().unregister(eventTopics, this)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.info(logTag, "onTPFEvent", topic, msgCode, arg1, arg2)
        if (TextUtils.equals(topic, "event_topic_conversation_list_updata")){
            // Other message codes on this topic are only logged.
            if (msgCode == 100) {
                refreshConversationList()
                refreshEmptyGuideView()
            }
        }
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        refreshEmptyGuideView()

        val view = fragment.view
        if (view != null) {
            conversationListView = view.findViewById<SuperRecyclerView>(ViewIds4.conversation_list_view)!!
        }
    }

    /**
     * Used as the guide's image resource in the layout for corps that are not in personal mode, so
     * subclasses can replace it.
     */
    open val emptyTitleResId: Int
        get() = DrawableRes2.empty_conversation_image

    open val emptySubTitleResId: Int
        get() = StringRes3.empty_conversation_tip

    /**
     * Hiding removes the guide and makes each attached conversation item invisible, so the items
     * keep their space. Showing re-checks whether the guide should appear rather than forcing it
     * visible, then restores the items. Only children that are attached now and implement
     * IConversationListItemView are touched.
     */
    fun setConversationsHidden(hidden: Boolean) {
        Logger3.info(logTag, "hideAllConversation", hidden)
        if (hidden) {
            ViewUtil.setGone(emptyGuideView)
            // The guide is gone, so the drag layout goes back to full height.
            updateDragLayoutHeight()

            val count: Int = conversationListView.getChildCount()
            for (i in 0 until count) {
                val view: View = conversationListView.getChildAt(i)
                if (view is IConversationListItemView) {
                    view.setVisibility(View.INVISIBLE)
                }
            }
        } else {
            refreshEmptyGuideView()

            val count: Int = conversationListView.getChildCount()
            for (i in 0 until count) {
                val view: View = conversationListView.getChildAt(i)
                if (view is IConversationListItemView) {
                    view.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    open fun hideEmptyGuideView() {
        ViewUtil.setGone(emptyGuideView)
    }

    open fun openStartChannel() {
        ConversationRouter.startChannel(fragment, true)
    }

    /**
     * For example, a count of 0 with no sync running and initialization finished shows the guide,
     * and a count of 3 hides it. Any exception, such as a failed view model cast, is logged and
     * swallowed, and the drag layout height is updated afterwards in every case.
     */
    open fun refreshEmptyGuideView() {
        try {
            val isSyncing = ConversationEngine.isSyncing()
            val conversationListAdapter = recyclerViewManager.adapter
            val conversationDataListViewModel: ConversationDataListViewModel =
                viewModelManager.viewModel as ConversationDataListViewModel
            Logger3.debug(
                logTag, "refreshEmptyGuideView",
                "isFirstSyncing", isSyncing,
                "mConversationListAdapter.getCount()",
                conversationListAdapter?.itemCount ?: 0,
                conversationDataListViewModel.lastConversationCount,
                "isConversationInitializing",
                ConversationManager2.get().isConversationInitializing, hashCode()
            )
            if (isSyncing || conversationDataListViewModel.lastConversationCount > 0 || ConversationManager2.get().isConversationInitializing) {
                hideEmptyGuideView()
                // The watermark is applied only on the branch where the list, not the guide, is
                // shown.
                applyWaterMask(conversationListView)
            } else {
                setupEmptyGuideView()
            }
        } catch (e: java.lang.Exception) {
            Logger3.error(logTag, "refreshEmptyGuideView", e)
        }
        updateDragLayoutHeight()
    }

    open fun setupEmptyGuideView() {
        val enterpriseMgr = EnterpriseMgrProvider.get()
        val supportChattingTags: Boolean = enterpriseMgr.isSupportChattingTags()
        // One-time setup. The layout, image, texts, click listener, subtitle visibility and
        // background are fixed on the first lookup, and later calls only redo the chatting-tags
        // subtitle check and show the view.
        if (emptyGuideView == null) {
            emptyGuideView = fragment.view?.findViewById(ViewIds4.empty_guide_view)
            val provider: IEnterpriseMgr = EnterpriseMgrProvider.get()
            // Personal-mode corps get the second layout, where a button starts a conversation. The
            // others get the third layout, where the subtitle takes that role.
            if (provider.isCurrentPersonalModeCorp()) {
                emptyGuideView?.trySetLayoutResource(EmptyViewStub.SECOND_LAYOUT_RES)

                emptyGuideView?.let {
                    // The guide uses full-screen mode only when chatting tags are not supported.
                    it.setFullScreenMode(!supportChattingTags)
                    it.setImageResourceById(
                        EmptyViewStub.IMAGE_VIEW_ID,
                        DrawableRes2.empty_personal_conversation_image
                    )
                    it.setTextResById(
                        EmptyViewStub.TEXT_VIEW_ID,
                        StringRes3.empty_personal_conversation_tip
                    )
                    it.setTextResById(
                        EmptyViewStub.BUTTON_VIEW_ID,
                        StringRes3.start_conversation
                    )

                    it.setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID, emptyViewClickListener)
                }
            } else {
                emptyGuideView?.trySetLayoutResource(EmptyViewStub.THIRD_LAYOUT_RES)

                emptyGuideView?.let {
                    it.setFullScreenMode(!supportChattingTags)
                    it.setImageResourceById(
                        EmptyViewStub.IMAGE_VIEW_ID,
                        emptyTitleResId
                    )
                    it.setTextResById(
                        EmptyViewStub.TEXT_VIEW_ID,
                        emptySubTitleResId
                    )
                    it.setTextResById(
                        EmptyViewStub.SUB_TEXT_VIEW_ID,
                        StringRes3.start_conversation
                    )

                    it.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, emptyViewClickListener)
                }
            }

            // The subtitle's flag is false when the current conversation has notifications
            // disabled and true otherwise, including when there is no conversation id.
            if (conversationId != null && ConversationItem.isNotifyDisabled(conversationId!!.type, conversationId!!.remoteId)) {
                emptyGuideView?.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
            } else {
                emptyGuideView?.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, true)
            }
            if (supportChattingTags) {
                // With chatting tags the guide's background is made transparent.
                emptyGuideView?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // This check runs on every call. The subtitle is visible only when the checked label is
        // exactly 0, and a null or other label hides it. emptyGuideView must have been found by
        // this point, or the non-null assertion throws.
        if (supportChattingTags) {
            val label: Int? = mCheckedLabel.getValue() as Int?
            val view = emptyGuideView!!.findCachedView<View>(EmptyViewStub.SUB_TEXT_VIEW_ID)
            if (label != null && label == 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        ViewUtil.setVisible(emptyGuideView)
    }

    /**
     * Without a drag layout nothing changes.
     */
    fun updateDragLayoutHeight() {
        if (mDragLayout == null) {
            return
        }
        val layoutParams = mDragLayout.getLayoutParams()
        if (layoutParams != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT, so a visible guide
            // makes the drag layout wrap its content and a hidden one fills the parent.
            layoutParams.height = if (ViewUtil.isVisible(emptyGuideView)) -2 else -1
            mDragLayout.setLayoutParams(layoutParams)
        }
    }
}
