/*
 * Shows a list of document conversation items from MessageDocViewModel, with an empty-state view
 * when the list is empty. initLayout inflates the root, and bindView finds the list and empty view
 * in it. initView builds the adapter, attaches listeners and asks the view model to refresh; it
 * relies on bindView having already set those views. observeViewModel, run from onViewCreated,
 * pushes each new list into the adapter, and a success event from the view model opens a delete
 * confirmation dialog. Between onCreate and onDestroy the fragment is registered for event-center
 * topics, and a list update message moves the list to the next unread row.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.PopWindowDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.ScrollListView
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.QyDiskService
import unnamed.ActionObserver
import unnamed.ActivityPresenter
import unnamed.BaseDialogUtil
import unnamed.CalendarEventTopics
import unnamed.ColorRes21
import unnamed.DocConversationItem
import unnamed.DocTypeMapper
import unnamed.DrawableRes
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.MessageDocListAdapter
import unnamed.ResourceIds5
import unnamed.ResultState
import unnamed.StringRes3
import unnamed.StringUtil3
import unnamed.TPFEventListener
import unnamed.observeEvent

class MessageDocListFragment :
    SuperFragment(),
    TopBarView.OnButtonClickListener,
    TopBarView.OnTopBarDoubleClickListener,
    SuperListView.OnOverScrolledListener,
    AdapterView.OnItemLongClickListener,
    AdapterView.OnItemClickListener,
    TPFEventListener {
    /**
     * These lateinit fields are set by bindView (the list and empty view) and initView (the
     * adapter), so any callback that reaches them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listView: ScrollListView
    private lateinit var adapter: MessageDocListAdapter
    private lateinit var emptyView: EmptyViewStub

    private val viewModel by createViewModel<MessageDocViewModel>(MessageDocViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are registered with viewLifecycleOwner, which ties them to the view's
        // lifecycle rather than the fragment's.
        observeViewModel()
    }

    override fun bindView() {
        super.bindView()
        this.emptyView = mRootView.findViewById(ResourceIds5.empty_view)
        this.listView = mRootView.findViewById<View>(ResourceIds5.message_doc_list_view) as ScrollListView
    }

    private fun observeViewModel() {
        viewModel.getConversationItemsLiveData().observe(
            viewLifecycleOwner,
            object : ActionObserver<List<DocConversationItem>> {
                override fun onNext(messageDocList: List<DocConversationItem>) {
                    Logger3.info("MessageDocListFragment", "bindData: " + messageDocList.size)
                    // The empty-view visibility follows each delivered list, so an empty list
                    // shows the stub and a non-empty one hides it, before the adapter gets the
                    // rows.
                    updateEmptyView(messageDocList.isEmpty())
                    adapter.updateDataSource(messageDocList)
                }
            },
        )
        // Only SuccessState events are acted on, and their payload is the item whose deletion
        // needs confirming; other states are ignored.
        viewModel.getEventLiveData().observeEvent(viewLifecycleOwner) { event ->
            if (event is ResultState.SuccessState) {
                showDeleteConfirm(event.payload)
            }
        }
    }

    // At the end of the list the adapter decides the position instead of the first visible item.
    private fun getScrollPosition(): Int {
        val firstVisible = listView.firstVisiblePosition
        val lastVisible = listView.lastVisiblePosition
        // The end is reached when the last visible position equals count - 1, so with 20 rows that
        // is position 19; an empty list has no children, which makes both values -1 and also
        // counts as the end.
        val isScrollToEnd = lastVisible == listView.count - 1
        if (isScrollToEnd) {
            return adapter.getPositionBeforeUnread()
        }
        return firstVisible
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is inflated without a parent, and the root is stored in mRootView so
        // bindView's findViewById calls can reach it.
        val root = inflater?.inflate(LayoutRes3.fragment_message_doc_list, null)
        mRootView = root
        return root
    }

    override fun initView() {
        super.initView()
        Logger3.info("MessageDocListFragment", "initView")
        // The adapter has to exist before the observer calls updateDataSource and before
        // getScrollPosition or restoreScrollPosition query it.
        adapter = MessageDocListAdapter(context)
        listView.adapter = adapter
        initListeners()
        initEmptyView()
    }

    private fun initEmptyView() {
        // The stub is inflated at once so the image and text setters below have views to act on,
        // and it then stays hidden until a list arrives empty.
        emptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
        emptyView.inflateNow()
        emptyView.setImageResourceById(
            EmptyViewStub.IMAGE_VIEW_ID,
            DrawableRes.empty_view_icon,
        )
        val textViewId = EmptyViewStub.TEXT_VIEW_ID
        emptyView.setTextResById(textViewId, StringRes3.empty_state_text)
        emptyView.setTextColorById(textViewId, WwUtil.getColor(ColorRes21.empty_text_color))
        updateEmptyView(false)
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView.show()
        } else {
            emptyView.hide()
        }
    }

    private fun initListeners() {
        listView.setOnOverScrolledListener(this)
        listView.onItemClickListener = this
        listView.onItemLongClickListener = this
        // The initial refresh is requested only after the click, long-click and over-scroll
        // listeners are attached.
        viewModel.refreshList()
    }

    private fun loadMore() {
        if (viewModel.isSyncing()) {
            Logger3.info("MessageDocListFragment", "loadMoreDocConversation")
            viewModel.reloadConversations()
        }
    }

    private fun reportEnterConversation(item: DocConversationItem) {
        SS.report(79505456, "timeline_tab_enter_conv", 1)
        val docInfo = item.docInfo
        val id: kotlin.String
        var type: kotlin.String
        // Without docInfo, both the id and the type are reported as empty strings; otherwise the
        // id bytes are read as UTF-8 and the type is mapped to a name through DocTypeMapper.
        if (docInfo != null) {
            id = StringUtil3.utf8String(docInfo.docId)
            type = DocTypeMapper.docTypeToName(DocTypeMapper.toDocType(docInfo.docType))
        } else {
            id = ""
            type = ""
        }
        val unreadCount = item.unreadCount()
        // A nonzero unread count reports "dot" (muted: the row shows a dot) or "unread", and zero reports
        // "done". For example, 3 unread in a conversation not muted gives "unread".
        val readStatus =
            if (unreadCount != 0) {
                if (item.isMuted()) "dot" else "unread"
            } else {
                "done"
            }
        // The unread count is sent as text, so 3 unread is logged as "3" next to "unread" or
        // "dot".
        QyDiskService.getService()
            .OfflineOssLog("timeline_tab_enter_conv", id, type, readStatus, unreadCount.toString())
    }

    private fun reportQyDiskCommon() {
        // The report carries the current account's vid and corpId from IAccount, and onResume
        // sends it each time the fragment resumes.
        val req = QyDiskProto.ReportReq()
        req.type = 14
        req.vid = IAccount.get().vid
        req.corpId = IAccount.get().corpId
        QyDiskService.getService().QyDiskCommonReport(req)
    }

    override fun onResume() {
        super.onResume()
        reportQyDiskCommon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = WwUtil.getEventCenter()
        // onDestroy unregisters the same topic list from CalendarEventTopics, so registration
        // lasts from onCreate to onDestroy.
        manager.register(this, *CalendarEventTopics.getEventTopics())
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = WwUtil.getEventCenter()
        manager.unregister(CalendarEventTopics.getEventTopics(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ): Boolean {
        // Rows are looked up by adapter row id, not by position; a missing item, context or anchor
        // view returns false and leaves the long press unconsumed.
        val item = viewModel.getConversationItem4(id)
        if (item != null) {
            val context = context ?: return false
            val anchor = view ?: return false
            PopWindowDialogUtil.showPopup(context, anchor, viewModel.getItemMenuActions(item))
            return true
        }
        return false
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val item = viewModel.getConversationItem4(id)
        // The is-check already excludes a null activity; the enter event is reported before
        // handleItemClick, and nothing happens when the host is not a SuperActivity.
        if (item != null && activity != null && activity is SuperActivity) {
            reportEnterConversation(item)
            viewModel.handleItemClick(activity as SuperActivity, item)
        }
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        val scrollDirection = listView.scrollDirection
        // Only the list's scroll direction value 2 leads to loadMore; other directions are
        // ignored.
        if (2 == scrollDirection) {
            loadMore()
        }
    }

    override fun onTopBarViewButtonClicked(
        v: View?,
        buttonID: Int,
    ) {
        // Only button id 8 is routed; every other top-bar button is ignored.
        if (buttonID == 8) {
            onMoreButtonClicked(v)
        }
    }

    private fun onMoreButtonClicked(v: View?) {
    }

    override fun onTopBarDoubleClicked() {
        // Double-tapping the top bar scrolls the first row to the top edge over 200 ms.
        listView.smoothScrollToPositionFromTop(0, 0, 200)
    }

    override fun onTPFEvent(topic: String?, msgId: Int, msgLength: Int, objId: Int, param: Any?) {
        super<SuperFragment>.onTPFEvent(topic, msgId, msgLength, objId, param)
        // The base class sees every event, but only msgId 1 on the "event_topic_doc_list_update"
        // topic moves the list.
        if (TextUtils.equals(topic, "event_topic_doc_list_update")) {
            if (msgId == 1) {
                restoreScrollPosition()
            }
        }
    }

    private fun restoreScrollPosition() {
        val lastPosition = getScrollPosition()
        // The adapter searches from the position getScrollPosition picks, and any negative result
        // is clamped to 0, so -1 selects the first row.
        val position = adapter.getNextUnreadPosition(lastPosition)
        val firstItemPosition = position.coerceAtLeast(0)
        listView.setSelectionFromTop(firstItemPosition, 0)
    }

    fun showDeleteConfirm(convItem: DocConversationItem) {
        val name = convItem.docInfo?.name
        // A missing docInfo or name puts an empty file name into the dialog title.
        val fileName = if (name != null) String(name) else ""
        val title = WwUtil.formatString(StringRes3.delete_confirm_title, fileName)
        val msg = WwUtil.getString(StringRes3.delete_confirm_message)
        val ok = WwUtil.getString(StringRes3.confirm_text)
        val cancel = WwUtil.getString(StringRes3.cancel_text)
        BaseDialogUtil.showNonCancelableDialog(
            activity,
            title,
            msg,
            ok,
            cancel,
            DialogInterface.OnClickListener { _: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE && ActivityPresenter.isActive(context)) {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        viewModel.deleteDoc(hostActivity, convItem)
                    }
                }
            },
        )
    }

    companion object {
        fun newInstance(): SuperFragment = MessageDocListFragment()
    }
}
