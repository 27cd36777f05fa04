/*
 * Shows the messages that one member sent within one conversation. initData reads SearchParams
 * from the launching intent, and initView builds the top bar, the list and the empty view, then
 * shows progress and runs searchRun. searchRun finds the conversation by remote id and asks
 * ConversationService to search that member's messages, with this activity as the callback.
 * onResult replaces mResultList and rebuilds the adapter rows through buildAdapterList,
 * addMessageItem and bindAdapterList. Each row builds a MessageItem when bound, fills in time,
 * avatar, name and summary, and opens the message list on click. searchRun depends on params
 * already being filled in by initData.
 */
package com.tencent.wework.msg.search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.EasyIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.controller.MessageListActivity
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import unnamed.ListItem3
import unnamed.MessageManager
import unnamed.DrawableRes2
import unnamed.ViewIds4
import unnamed.AbstractItemList
import unnamed.ResourceIds6
import unnamed.StringUtil3
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.TimeFormatUtil
import unnamed.ItemViewHolder2
import unnamed.AnimRes6

@SwipeBackAttribute(32)
class SearchUserActivity : SuperActivity(), TopBarView.OnButtonClickListener, IGetHistoryMessageCallback {

    companion object {
        private const val TAG = "SearchUserActivity"

        /**
         * The params are written into the intent with putIntent and read back in initData with
         * extractParam, so both sides must use SearchParams.
         */
        fun createIntent(ctx: Context?, params: SearchParams): Intent? {
            val intent = Intent(ctx, SearchUserActivity::class.java)
            params.putIntent(intent)
            return intent
        }
    }

    /**
     * Carries the remote id of the conversation that searchRun looks up and the user whose
     * messages are searched.
     */
    class SearchParams : EasyIntentParam() {
        var conversationId: Long = 0L
        /**
         * When this is null, searchRun searches with sender id 0L.
         */
        var user: User? = null
        fun setFlag(flag: Boolean) {}
    }

    private lateinit var mTopBarView: TopBarView
    private lateinit var listView: RecyclerView
    private var mEmptyView: EmptyViewStub? = null
    /**
     * Holds the list last passed to bindAdapterList.
     */
    private var mAdapterList: List<ListItem3<Any>> = ArrayList()
    private val mAdapter = AbstractItemList()
    private var params = SearchParams()
    /**
     * Replaced as a whole by each non-null search result and read by buildAdapterList and by the
     * empty-state check.
     */
    private var mResultList: MutableList<Message> = mutableListOf()

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Falls back to a default SearchParams (conversationId 0L, no user) when the intent
        // carries none.
        params = EasyIntentParam.extractParam<SearchParams>(intent) ?: SearchParams()
        // This enter animation pairs with the exit animation set in finish.
        overridePendingTransition(AnimRes6.enter, AnimRes6.hold)
    }

    override fun initView() {
        super.initView()
        setContentView(ResourceIds6.activity_search_user)
        listView = findViewById<View>(ViewIds4.search_result_list) as RecyclerView
        mTopBarView = findViewById(ViewIds4.top_bar_view)
        mEmptyView = findViewById(ViewIds4.empty_view)
        // The stub is inflated right away so that setEmptyState can set its text and image.
        mEmptyView?.inflateNow()
        initTopBar()
        initListView()
        // (0, 0) hides the empty view while the search runs.
        setEmptyState(0, 0)
        // The progress is dismissed either in onResult or in searchRun's branch for a conversation
        // that is not found.
        showProgress("")
        searchRun.run()
    }

    fun initTopBar() {
        // Slot 1 is the back button, and it is the only id handled in onTopBarViewButtonClicked.
        mTopBarView.setButton(1, DrawableRes2.top_bar_back, -1)
        // Slot 2 has no icon (-1) and shows the title string.
        mTopBarView.setButton(2, -1, ResourceIds11.search_user_title)
        mTopBarView.setOnButtonClickedListener(this)
    }

    fun initListView() {
        listView.adapter = mAdapter
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.addItemDecoration(SearchItemDecoration())
    }

    override fun onTopBarViewButtonClicked(view: View, id: Int) {
        if (id == 1) onBackClick()
    }

    /**
     * A null result keeps the previous rows. Progress is dismissed in every case, and the empty
     * state is decided from mResultList.
     */
    override fun onResult(rspType: Int, result: Array<out Message>?) {
        if (result != null) {
            mResultList.clear()
            mResultList.addAll(result)
            buildAdapterList()
        }
        dismissProgress()
        // Zero messages shows the no-result text and icon. Any message hides the empty view.
        if (mResultList.size <= 0) setEmptyState(ResourceIds11.search_no_result, DrawableRes2.empty_search_icon) else setEmptyState(0,0)
    }

    /**
     * Builds one row per message, in the order the search returned them.
     */
    fun buildAdapterList() {
        val list = mutableListOf<ListItem3<Any>>()
        for (m in mResultList) {
            addMessageItem(list, m)
        }
        bindAdapterList(list)
    }

    fun addMessageItem(list: MutableList<ListItem3<Any>>, msg: Message) {
        list.add(object : ListItem3<Any>(msg) {
            // The row layout's resource id doubles as the adapter view type.
            override fun getViewType(): Int = ResourceIds6.search_result_item
            override fun onCreateView(parent: ViewGroup, type: Int): ItemViewHolder2 {
                val v = LayoutInflater.from(parent.context).inflate(ResourceIds6.search_result_item_layout, parent, false)
                val vh = ItemViewHolder2(v, type)
                // The row's fields start hidden, and bindViews makes them visible on each bind.
                hideViews(vh)
                return vh
            }
            override fun onBindView(holder: ItemViewHolder2?, p1: ListItem3<*>?, p2: ListItem3<*>?, p3: ListItem3<*>?) {
                bindViews(holder)
                // The item is built from the conversation id and the p2 argument. updateItemInfo
                // does nothing when the item is null.
                val item = SearchFragment.buildMessageItem(params.conversationId, p2)
                updateItemInfo(item)
                // A click reports the statistic and then opens the conversation's message list for
                // this item's id and message. The remaining arguments are fixed.
                holder?.itemView?.setOnClickListener {
                    SS.report(79503255, "click_search_result_by_group_member", 1)
                    MessageManager.getInstance().startActivityById_MessageListActivity(this@SearchUserActivity, params.conversationId, item?.id!!, item?.message, false, false, false, false, 3, null)
                }
            }

            // These view references belong to each row object. bindViews sets them from the holder
            // before updateItemInfo writes to them.
            private var timeText: TextView? = null
            private var avatar: PhotoImageView? = null
            private var nameView: CommonExternalContactDisplayView? = null
            private var summaryView: TextView? = null

            private fun bindViews(holder: ItemViewHolder2?) {
                holder?.setVisible(ViewIds4.time_text, true)
                holder?.setVisible(ViewIds4.photo, true)
                holder?.setVisible(ViewIds4.name_view, true)
                holder?.setVisible(ViewIds4.summary_text, true)
                timeText = holder?.getView(ViewIds4.time_text) as TextView?
                avatar = holder?.getView(ViewIds4.photo) as PhotoImageView?
                nameView = holder?.getView(ViewIds4.name_view) as CommonExternalContactDisplayView?
                summaryView = holder?.getView(ViewIds4.summary_text) as TextView?
            }

            private fun hideViews(holder: ItemViewHolder2?) {
                holder?.setVisible(ViewIds4.time_text, false)
                holder?.setVisible(ViewIds4.photo, false)
                holder?.setVisible(ViewIds4.name_view, false)
                holder?.setVisible(ViewIds4.summary_text, false)
            }

            private fun updateItemInfo(item: MessageItem<*>?) {
                if (item == null) return
                Logger3.info(TAG, "updateItemInfo content type: ${item.contentType}")
                // sendTime is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
                // 1700000000000.
                timeText?.text = TimeFormatUtil.formatTime(item.sendTime * 1000, false, true)
                var photoUrl: String? = item.photoUrl
                var conv: ConversationItem? = null
                // When the message has no photo URL, the conversation's avatar URL is used
                // instead.
                if (TextUtils.isEmpty(photoUrl)) {
                    conv = ConversationEngine.getInstance().getConversationItem(item.message.info.contentType, item.message.info.conversationId, 0L)
                    if (conv != null) photoUrl = conv.avatarUrl
                }
                // Only group robot items pass default_avatar as the fallback drawable. Other items
                // call setContact without one.
                val defaultOriginRes = if (SearchFragment.isGroupRobotItem(item)) DrawableRes2.default_avatar else -1
                if (defaultOriginRes != -1) avatar?.setContact(photoUrl, defaultOriginRes) else avatar?.setContact(photoUrl)

                var name: CharSequence = ""
                // The conversation is fetched here only when the avatar step skipped it because a
                // photo URL was present.
                if (conv == null) {
                    conv = ConversationEngine.getInstance().getConversationItem(item.message.info.contentType, item.message.info.conversationId, 0L)
                }
                if (conv != null && conv.isGroup()) {
                    val sender = item.message.info.sender
                    val acc: IAccount = MK.service(IAccount::class.java)
                    acc.currentVid
                }
                // The name falls back from empty, to the item title, to the conversation name.
                if (TextUtils.isEmpty(name)) name = item.title
                if (TextUtils.isEmpty(name) && conv != null) name = conv.name
                nameView?.setText(name)

                val searchSummary = item.searchSummary
                val content = StringUtil3.toDisplayText(item.content)
                // The search summary is shown when present. Otherwise the content's display text
                // is shown.
                summaryView?.text = if (!TextUtils.isEmpty(searchSummary)) item.searchSummary else content
            }
        })
    }

    /**
     * If no conversation matches params.conversationId, no search is started; the progress is
     * dismissed and the no-result empty state is shown.
     */
    private val searchRun = Runnable {
        // Looked up by the remote id passed in SearchParams.
        val conversation = ConversationEngine.getInstance().findItemByRemoteId(params.conversationId)
        if (conversation != null) {
            if (conversation.isGroup()) {
                val user = params.user
                // Inner customer-service users are searched by their member record's vid
                if (user != null && user.isInnerCustomerServer()) {
                    // A member not found by the user's remote id leads to a search with vid 0L.
                    // The return below skips the general search.
                    val member = conversation.getMember(params.user?.remoteId ?: 0L)
                    ConversationService.getService().SearchMemberMessagesInConversation(conversation.conversation, member?.kfVid ?: 0L, this)
                    return@Runnable
                }
            }
            // Used for non-group conversations and for group members who are not inner
            // customer-service users, with 0L when no user is set.
            ConversationService.getService().SearchMemberMessagesInConversation(conversation.conversation, params.user?.remoteId ?: 0L, this)
        } else {
            dismissProgress()
            setEmptyState(ResourceIds11.search_no_result, DrawableRes2.empty_search_icon)
        }
    }

    /**
     * Null data leaves the adapter unchanged. Otherwise the adapter gets the rows, a full refresh
     * follows, and the list is kept.
     */
    fun bindAdapterList(data: List<ListItem3<Any>>?) {
        if (data == null) return
        mAdapter.bindData(data)
        mAdapter.notifyDataSetChanged()
        mAdapterList = data
    }

    fun setEmptyState(resId: Int, drawableRes: Int) {
        val stub = mEmptyView
        // A positive id sets the text or image, and zero or a negative value clears it.
        if (resId > 0) stub?.setTextResById(EmptyViewStub.TEXT_VIEW_ID, resId) else stub?.setTextById(EmptyViewStub.TEXT_VIEW_ID, "")
        if (drawableRes > 0) stub?.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, drawableRes) else stub?.setImageDrawableById(EmptyViewStub.IMAGE_VIEW_ID, null)
        // The view is visible when either id is positive. (0, 0) gives GONE, and the no-result
        // pair gives VISIBLE.
        stub?.setVisibility(if (resId > 0 || drawableRes > 0) View.VISIBLE else View.GONE)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the exit animation replaces the default transition and mirrors
        // the enter animation from initData.
        overridePendingTransition(AnimRes6.hold, AnimRes6.exit)
    }

}
