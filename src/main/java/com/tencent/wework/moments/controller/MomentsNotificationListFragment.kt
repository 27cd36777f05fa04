/*
 * Shows the moments notification feed as a paged list. The view model fetches pages of notify
 * messages, and createCells turns each page into prepared-post cells or notification card cells.
 * The adapter draws an unread dot on the first unreadCount rows; that count comes from the launch
 * intent, is refreshed when the timeline service reports new messages, and is cleared together
 * with the service's read mark when a card is opened or the view is destroyed. The event-center
 * and timeline-observer registrations are made in onAttach and undone in onDetach. A prepared post
 * is sent through a chain of permission checks ending in confirmSendTask, and the send result
 * updates that row in place.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.moments.views.MomentsNotificationCardItemView
import com.tencent.wework.moments.views.MomentsPrepareSendItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import java.util.Arrays
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.DateFormatUtil
import unnamed.DiffIdProvider
import unnamed.DrawableIds
import unnamed.EasyListViewModel2
import unnamed.EnterpriseMgrProvider
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MomentsManagerEngine
import unnamed.MomentsNotificationRepo
import unnamed.ResourceIds8
import unnamed.ViewUtil as SpanUtil
import unnamed.StringIds
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder

class MomentsNotificationListFragment : EasyListFragment<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp>() {

    /**
     * Number of leading rows drawn with an unread dot; cell binding compares each row's adapter
     * index against it, so with 3 the rows at positions 0, 1 and 2 get the dot. markNotifyMsgRead
     * resets it to 0.
     */
    private var unreadCount: Int = 0

    /**
     * A prepared post notification; time is in seconds and is multiplied by 1000 before
     * formatting, and remoteId doubles as the cell's diff id.
     */
    data class MomentsNotifyMsgItem(val snsNotifyMsg: Wxtimeline.SnsNotifyMsg, val remoteId: Long, val time: Int)
    /**
     * Display data for a card; type carries the SnsNotifyMsg type, or -1 for contentType 518
     * messages, and decides in NotifyCardCell whether the card is clickable.
     */
    data class MomentsNotifyCardItem(val remoteId: Long, val title: CharSequence, val content: CharSequence, val time: Int, val type: Int)
    /**
     * findPostPosition matches this item through snsInfoL.sns.postid, and the moments-changed
     * handler overwrites its sns in place.
     */
    data class MomentsItem(var snsInfoL: WxtimelineModel.SnsInfoL, var hasMore: Boolean)

    /**
     * Empty parameter for the first page; the event handlers reload the whole list with the same
     * empty string.
     */
    override fun refreshParam() = ""

    override fun initData() {
        super.initData()
        // Reads the count written by createIntent; with no arguments or no key it falls back to 0,
        // so no row shows the unread dot.
        unreadCount = arguments?.getInt(unreadCountExtraKey, 0) ?: 0
        refreshEmptyCell()
    }

    /**
     * Configures the empty placeholder with no image and only the empty-notifications text.
     */
    fun refreshEmptyCell(){
        this.emptyCell.configure {
            setEmptyImage(null as android.graphics.drawable.Drawable?)
            setDescText(BaseStringUtil.getString(StringIds.emptyNotifications))
        }
    }

    override fun initDivider() {
        super.initDivider()
        // Each item gets 16dp of spacing on the left, top and right, and only the last item also
        // gets bottom spacing, so the gaps between cards are not doubled.
        this.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val spacing: Int = WwUtil.dip2px(16f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)

                // Checked first so the empty placeholder gets no offsets at all.
                if (adapter.hasEmptyCell()) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                val itemCount = adapter.itemCount
                if (itemPosition == itemCount - 1) {
                    outRect.set(spacing, spacing, spacing, spacing)
                } else {
                    outRect.set(spacing, spacing, spacing, 0)
                }
            }
        })

    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        this.recyclerView.setBackgroundColor(WwUtil.getColor(this.activity, ResourceIds8.listBackground))
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setButton(2, 0, BaseStringUtil.getString(StringIds.msgListButton))
        topBarView.setButton(1, DrawableIds.topBarBack, 0)
        // Button 2 gets the message-list label and button 1 the back icon; the click handler
        // finishes the activity for 1 and opens the message list for 8, and other indices do
        // nothing.
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(buttonView: View?, button: Int) {
                when (button) {
                    1 -> {
                        activity?.finish()
                    }
                    8 -> {
                        launchMsgListActivity()
                    }
                }
            }
        })
    }

    override fun initViewModel(): EasyViewModel<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp> {
        // The view model is obtained through ViewModelProviders scoped to this fragment and cast
        // to the fragment's generic types, so it lives as long as the fragment's ViewModel store.
        return ViewModelProviders.of(this).get(EasyListViewModel2::class.java) as EasyViewModel<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp>
    }

    companion object {
        const val TAG = "MomentsNotificationListFragment"
        val unreadCountExtraKey: String = "extra_key_unreadcount"
        /**
         * Builds an intent for BaseContentActivity, which the fragment_class extra tells to host
         * this fragment; the unread count goes along under unreadCountExtraKey for initData.
         */
        @JvmStatic
        fun createIntent(context: Activity?,unreadCount:Int): Intent {
            var intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", MomentsNotificationListFragment::class.java.name)
            intent.putExtra(unreadCountExtraKey, unreadCount)
            return intent
        }
    }

    /**
     * The same array is passed to both register and unregister, so the set of topics removed in
     * onDetach matches the set added in onAttach.
     */
    private val eventTopics = arrayOf(
        "event_topic_conversation_updata",
        "event_topic_moments_changed")
    /**
     * Handles moments changes from the event center. leftEventType 1 is a modification and 2 a
     * deletion; both locate the row by post id and patch it in place, and both reload the list
     * from the first page when no row matches.
     */
    private val eventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, leftEventType: Int, rightEventType: Int, eventParamsNum: Int, data: Any?) {
            when (topic) {
                "event_topic_moments_changed" -> {
                    when (leftEventType) {
                        // a moment was modified
                        1 -> {
                            if (data is WxtimelineModel.SnsOpKey) {
                                Logger3.log("MomentsListActivity", "notify MOMENTS_MODIFIED")
                                // The fresh copy is read asynchronously from the local database,
                                // and the position is looked up only inside the callback, so it
                                // reflects the adapter at that time.
                                WxTimelineService.wxTimelineService.GetOneTimelineFromDB(data, object : ICommonPbDataCallback {
                                    override fun onResult(errorCode: Int, errorMsg: String?, bytes: ByteArray?) {
                                        val pos = findPostPosition(data)

                                        // Needs both a matching row and a successful read, since
                                        // bytes are parsed only on that path; otherwise the whole
                                        // list is reloaded.
                                        if (-1 != pos && errorCode == 0) {
                                            val tag = adapter.getCell(pos)?.data
                                            (tag as MomentsItem).snsInfoL.sns = WxtimelineModel.SnsInfoL.parseFrom(bytes).sns
                                            adapter.notifyItemChanged(pos)
                                            Logger3.log("MomentsListActivity", "MOMENTS_MODIFIED done")
                                        } else {
                                            viewModel.requestData("")
                                            Logger3.log("MomentsListActivity", "MOMENTS_MODIFIED refresh whole list")
                                        }
                                    }
                                })
                            }
                        }
                        // a moment was deleted
                        2 -> {
                            if (data is WxtimelineModel.SnsOpKey) {
                                Logger3.log("MomentsListActivity", "notify MOMENTS_DELETED")
                                val pos = findPostPosition(data)
                                if (-1 != pos) {
                                    // Removes the row directly, without a reload.
                                    adapter.remove(pos)
                                    Logger3.log("MomentsListActivity", "MOMENTS_DELETED done")
                                } else {
                                    viewModel.requestData("")
                                    Logger3.log("MomentsListActivity", "MOMENTS_MODIFIED refresh whole list")
                                }
                            }
                        }
                    }
                }
            }
        }

    }
    /**
     * Most callbacks only log; OnTaskSent and OnNotifyMsgAdd are the ones that change the list.
     */
    private val timelineObserver = object : IWxTimelineServiceObserver {
        override fun OnServiceGroupListChanged() {
            Logger3.log(TAG, "WxTimelineServiceObserver OnServiceGroupListChanged()")
        }

        override fun OnOneGroupTimelineChanged(key: ByteArray?) {}
        override fun OnCoverLikeChanged() {}
        override fun OnMyAdminServiceGroupsChanged() {
            Logger3.log(TAG, "WxTimelineServiceObserver OnMyAdminServiceGroupsChanged()")
        }

        override fun OnOneTimelineChanged(key: ByteArray?) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnOneTimelineChanged()")
        }

        override fun OnNotifyMsgCountChange(count: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnNotifyMsgCountChange()", count)
        }

        override fun OnTimelineNotifyMsgCountChange(count: Int) {
        }

        override fun OnTimelineDailySummaryCountChange(count: Int) {
        }

        override fun OnHasFailTimelineChanged(failNum: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnHasFailTimelineChanged()", failNum)
        }

        override fun OnTaskSent(sid: Long) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnTaskSent()", sid)
            // Rebinds every prepared-post row whose sid matches, so bindSendButton reads the send
            // state again and can switch the button to its sent form.
            adapter.cells.forEachIndexed {index, baseCell ->
                if (baseCell is PrepareSendCell && baseCell.data.snsNotifyMsg.info.sid == sid){
                    adapter.notifyItemChanged(index)
                }
            }
        }

        override fun OnTaskStoped(sid: Long) {
        }

        override fun OnNotifyMsgAdd() {
            Logger3.log(TAG, "OnNotifyMsgAdd()")
            // Order matters: the new unread count is stored before the refresh so rebuilt rows
            // draw their dots from it, and the service is marked read only afterwards. The field
            // keeps the count, so the dots stay until markNotifyMsgRead zeroes it.
            with(WxTimelineService.wxTimelineService) {
                unreadCount = GetNotifyMsgUnreadCount()
                onDataRefresh()
                MarkReadNotifyMsg()
            }
        }

        override fun OnTotalSentFeedsCntChanged(count: Int) {
            Logger3.log(TAG, "OnHasFailTimelineChanged()", count)
        }

        override fun OnSelfSnsPermitUpdated(permit: Boolean) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnSelfSnsPermitUpdated()", permit)
        }

        override fun OnSnsPermitUpdated(snsPermitRsp: ByteArray?) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnSnsPermitUpdated()")
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the removals in onDetach, so neither the event listener nor the observer
        // stays registered after the fragment detaches.
        WwUtil.getEventCenter().register(this.eventListener, *this.eventTopics)
        WxTimelineService.wxTimelineService.addObserver(timelineObserver)
    }

    /**
     * Calls the service's read mark only when something is unread, then rebinds all rows so the
     * dots disappear. The count is zeroed in every case, so a second call does no service work.
     */
    fun markNotifyMsgRead(){
        Logger3.log(TAG, "markReadNotifyMsg()", unreadCount)
        if (unreadCount > 0) {
            WxTimelineService.wxTimelineService.MarkReadNotifyMsg()
            adapter.notifyDataSetChanged()
        }
        unreadCount = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the screen counts as reading the notifications.
        markNotifyMsgRead()
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(this.eventListener, *this.eventTopics)
        WxTimelineService.wxTimelineService.removeObserver(timelineObserver)
    }

    override fun checkNoMore(data: MomentsNotificationRepo.HomeSchoolContactsListRsp, loadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Paging stops as soon as a response reports hasMore false.
        return !data.hasMore
    }

    override fun getOffset(data: MomentsNotificationRepo.HomeSchoolContactsListRsp, loadMore: Boolean): Any {
        // The next page's offset is the number of rows already in the adapter; with 20 rows shown,
        // the next request starts at 20.
        return adapter.itemCount
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // Removes the loading row once a page's cells are processed.
        adapter.removeLoadingCell()
    }

    /**
     * Messages with contentType 529 are parsed as SnsNotifyMsg: types 2 and 3 become prepared-post
     * cells, types 1 and 4 to 7 become cards with title and subtitle, and any other type becomes a
     * card built from oldVersionText with empty content. Messages with contentType 518 become a
     * card with a fixed title and the temporary message's title, and every other content type is
     * skipped.
     */
    override fun createCells(data: MomentsNotificationRepo.HomeSchoolContactsListRsp, isLoadMore: Boolean): MutableList<BaseCell<*>> {
        val cellList = mutableListOf<BaseCell<*>>()
        data.notifyMessageList.forEach {
            // content is an SnsNotifyMsg
            if (it.notifyMessage.info.contentType == 529) {
                val snsNotifyMsg = Wxtimeline.SnsNotifyMsg.parseFrom(it.notifyMessage.info.content)

                if (snsNotifyMsg != null) {
                    when (snsNotifyMsg.type) {
                        2, 3 -> {
                            cellList.add(PrepareSendCell(MomentsNotifyMsgItem(snsNotifyMsg, it.notifyMessage.info.remoteId, it.notifyMessage.info.sendTime)))
                        }
                        1,4,5,6,7 -> {
                            cellList.add(NotifyCardCell(MomentsNotifyCardItem(it.notifyMessage.info.remoteId, snsNotifyMsg.title.toUtf8String(), snsNotifyMsg.subtitle.toUtf8String(), it.notifyMessage.info.sendTime, snsNotifyMsg.type)))
                        }
                        else -> {
                            cellList.add(NotifyCardCell(MomentsNotifyCardItem(it.notifyMessage.info.remoteId, snsNotifyMsg.oldVersionText.toUtf8String(), "", it.notifyMessage.info.sendTime, snsNotifyMsg.type)))
                        }
                    }
                }
            // content is shown through a temporary message item
            } else if (it.notifyMessage.info.contentType == 518) {
                val txtMsg = MessageManager.get().buildTemp(it.notifyMessage)
                // Type -1 keeps this card outside the clickable range of 4 to 7.
                cellList.add(NotifyCardCell(MomentsNotifyCardItem(it.notifyMessage.info.remoteId, WwUtil.getString(StringIds.notificationAuthOpened), txtMsg.title, it.notifyMessage.info.sendTime, -1)))
            }
        }
        // Only the first page shows the empty placeholder; an empty load-more page just adds
        // nothing.
        if (cellList.isEmpty() && !isLoadMore) {
            this.adapter.showEmptyCell()
        }
        return cellList
    }

    /**
     * Linear scan for the MomentsItem cell whose post id bytes equal the key's; Arrays.equals
     * compares contents, not references. Returns -1 when no cell matches, and the callers treat
     * that as a reason to reload.
     */
    private fun findPostPosition(data: WxtimelineModel.SnsOpKey): Int {
        adapter.cells.forEach {
            val tag = it.data
            if (tag is MomentsItem) {
                if (Arrays.equals(tag.snsInfoL.sns.postid!!, data.postid)) {
                    return adapter.indexOfCell(it)
                }
            }
        }
        return -1
    }

    fun launchMsgListActivity() {
        MomentsMsgListActivity.launch(this.activity)
    }

    /**
     * Opens the scope group management screen after two gates: the engine's disabled check, and,
     * for non-admins, a default owner admin group with a positive groupId. An admin passes even
     * when group is null, and that group is passed on to the intent as it is.
     */
    fun openScopeGroupList() {
        if (!MomentsManagerEngine.getInstance().checkNotDisabled(this.activity)) {
            return
        }
        val group = WxTimelineService.wxTimelineService.DefaultOwnerAdminGroup()
        if (!AccountProvider.get().isCurrentUserEnterpriseAdmin() && (group == null || group.groupId <= 0)) {
            ToastUtil2.showError(WwUtil.getString(StringIds.noManagePermission))
            return
        }

        val intent = MomentsManageScopeGroupListActivity.createStartIntent(this.context,
                MomentsManageScopeGroupListActivity::class.java,
                null, group, null, 1)
        WwUtil.startActivity(this, intent)
    }

    /**
     * Asks the service to send the prepared task by sid, and does nothing when info is null. Error
     * code 0 rebinds this cell's row so the button reads the send state again, then shows a
     * success toast; 3001 shows a dialog whose positive button opens the apply-result web page;
     * any other code shows a failure toast.
     */
    fun confirmSendTask(info: Wxtimeline.SnsInfo?, cell: PrepareSendCell) {
        if (info != null) {
            SS.report(79505857, "moments_card_click_out", 1)
            WxTimelineService.wxTimelineService.ConfirmSendWxtimelineTask(info.sid) { ret, errorCode, errorMsg ->
                Logger3.log(TAG, "handleSendMoments ConfirmSendWxtimelineTask()->onResult:",info.sid,  errorCode, errorMsg, ret)

                if (errorCode == 0L) {
                    adapter.notifyItemChanged(adapter.indexOfCell(cell))

                    ToastUtil2.showSuccess(WwUtil.getString(StringIds.momentsHasBeenSent))
                } else if (errorCode == 3001L) {
                    BaseDialogUtil.showConfirmDialog(this.activity, null,
                            BaseStringUtil.getString(StringIds.sendApplyRequiredTip),
                            WwUtil.getString(StringIds.viewApplyResult),
                            WwUtil.getString(StringIds.cancel), DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            JsWebLauncher.open(activity, "", "https://service.example/admin/customer/sns/applyResult")
                        }
                    })
                } else {
                    ToastUtil2.showError(WwUtil.getString(StringIds.sendFailed))
                }
            }
        }
    }

    /**
     * Builds an action sheet whose only action, the debug info entry, is added when debugging is
     * enabled, although the sheet is shown either way. The debug text holds the message id
     * followed by a dump of the item.
     */
    private fun showDebugInfoDialog(data: Any?) {
        val actionList = CustomDialog.ActionList()
        if (AppConfig.debugEnabled) {
            actionList.addAction(WwUtil.getString(StringIds.debugInfo)) {
                val sb = StringBuilder()
                if (data is MomentsNotifyMsgItem) {
                    sb.appendLine("msgId:${data.remoteId}")
                    sb.append("MomentsNotifyMsgItem:\n${data.snsNotifyMsg}")
                } else if (data is MomentsNotifyCardItem) {
                    sb.appendLine("msgId:${data.remoteId}")
                    sb.append("MomentsNotifyCardItem:$data")
                }
                showDebugDialog(sb.toString())
            }
        }
        BaseDialogUtil.showActionSheet(this.activity, null, actionList)
    }

    /**
     * Shows the text with copy and cancel buttons; the positive button copies it to the clipboard
     * under the momentsDebugInfo label and shows a toast.
     */
    private fun showDebugDialog(content: String) {
        BaseDialogUtil.showConfirmDialog(this.activity,
                null,
                content,
                WwUtil.getString(StringIds.copy),
                WwUtil.getString(StringIds.cancel),
                DialogInterface.OnClickListener { _: DialogInterface, i: Int ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        WwUtil.copyToClipboard("momentsDebugInfo", content)
                        ToastUtil2.show(WwUtil.getString(StringIds.copied), 0)
                    }
                })
    }

    /**
     * Row for a prepared post waiting to be sent, diffed by the message's remoteId so the list can
     * match rows across refreshes.
     */
    inner class PrepareSendCell(data: MomentsNotifyMsgItem) : BaseCell<MomentsNotifyMsgItem>(data), DiffIdProvider {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val context = parent.context
            val view = MomentsPrepareSendItemView(context)
            val holder = ViewCacheHolder(view)
            return holder
        }

        override val diffId: String get() {
            return this.data.remoteId.toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView as? MomentsPrepareSendItemView
            bindPrepareView(view)
        }

        /**
         * Binds the title with an optional unread dot, the send time, the content and the send
         * button. The view's tag is set to this cell first, so the asynchronous status callback
         * can tell whether a recycled view still belongs to this cell.
         */
        fun bindPrepareView(view: MomentsPrepareSendItemView?) {
            if (view == null) {
                return
            }
            if (this.data !is MomentsNotifyMsgItem) {
                return
            }
            view.tag = this
            if ((adapter?.indexOfCell(this) ?: 0) < unreadCount){
                view.setFromText(SpanUtil.createResIconText(this.data.snsNotifyMsg.title.toUtf8String(), DrawableIds.unreadDot, WwUtil.dip2px(8f), WwUtil.dip2px(8f)))
            }else {
                view.setFromText(this.data.snsNotifyMsg.title.toUtf8String())
            }
            // time is in seconds: 100 becomes 100000 milliseconds before it is formatted as month,
            // day, hour and minute.
            view.setBottomActionBarContent(DateFormatUtil.formatDate("MM月dd日 HH:mm", this.data.time * 1000L))

            // When the service already knows the task is sent, the button is bound at once;
            // otherwise the send status is fetched first, and the button is bound only after a
            // successful fetch.
            if (WxTimelineService.wxTimelineService.isTaskSent(this.data.snsNotifyMsg.info.sid)) {
                bindSendButton(this.data.snsNotifyMsg.info, view)
            } else {
                WxTimelineService.wxTimelineService.FetchTaskSendStatus(longArrayOf(this.data.snsNotifyMsg.info.sid)) { errorCode, errorMsg, statusList ->
                    Logger3.log(TAG, "FetchTaskSendStatus()->onResult:", errorCode, WwUtil.toLogString(statusList), this.data.snsNotifyMsg.info.sid)
                    // Skips the update when the fetch failed or the view has since been rebound to
                    // another cell.
                    if (errorCode == 0 && view.tag === this) {
                        bindSendButton(this.data.snsNotifyMsg.info, view)
                    }
                }
            }

            this.data.snsNotifyMsg.info?.let { info ->
                view.setMomentsContentData(info)
                // Opening the detail counts as reading the notifications, and the detail-click
                // statistic is reported only for tasks not yet sent.
                view.setOnClickListener { v: View? ->
                    startActivity(MomentsPreparedDetailFragment.createIntent(this@MomentsNotificationListFragment.activity, WxtimelineModel.SnsInfoL().apply {
                        sns = info
                    }))
                    markNotifyMsgRead()
                    if (!WxTimelineService.wxTimelineService.isTaskSent(info.sid)) {
                        SS.report(79505857, "moments_card_click_detail", 1)
                    }
                }

                // The long-press debug dialog is attached only when debugging is enabled.
                if (AppConfig.debugEnabled) {
                    view.setOnLongClickListener(object : View.OnLongClickListener{
                        override fun onLongClick(v: View?): Boolean {
                            showDebugInfoDialog(this@PrepareSendCell.data)
                            return true
                        }
                    })
                }
            }
        }

        /**
         * A sent task gets the sent label in button mode 4. An unsent task reports an exposure
         * statistic on each bind and gets the post label in mode 1, with a click that starts the
         * permission checks.
         */
        fun bindSendButton(info: Wxtimeline.SnsInfo, view: MomentsPrepareSendItemView) {
            if (WxTimelineService.wxTimelineService.isTaskSent(info.sid)) {
                view.setRightActionBtnText(WwUtil.getString(StringIds.momentsHasBeenSent))
                view.setRightActionBtnMode(4)
            } else {
                SS.report(79505857, "moments_card_exposure", 1)
                view.setRightActionBtnText(WwUtil.getString(StringIds.momentsPost))
                view.setRightActionBtnMode(1)
                view.setRightActionBtnClickListener(
                        View.OnClickListener { view1 -> checkSendPermissionAndSend(info, this@PrepareSendCell) })
            }
        }
    }

    /**
     * Runs the gates before sending and stops at the first that fails, showing a dialog or
     * message. Outside trial mode the customer stat must equal 2, while trial mode skips that
     * check. Next the corporation must allow external friends, the engine must not be disabled,
     * and in trial mode the trial send status must not forbid sending. The dialog texts differ for
     * enterprise admins and members.
     */
    fun checkSendPermissionAndSend(info: Wxtimeline.SnsInfo, cell: PrepareSendCell) {
        val engine = MomentsManagerEngine.getInstance()
        if (!engine.isTrial() && CustomerServiceToolService.service.GetMyCustomerStat() != 2) {
            val s = if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) BaseStringUtil.getString(StringIds.customerNotAuthedAdminTip) else BaseStringUtil.getString(StringIds.customerNotAuthedMemberTip)
            BaseDialogUtil.showMessageDialog(activity, "", s, WwUtil.getString(StringIds.confirm), null)
        } else {
            val enterpriseMgr = EnterpriseMgrProvider.get()
            if (!enterpriseMgr.isCorpAllowOutFriend) {
                val s2 = if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) getStringRes(StringIds.outFriendDisabledAdminTip) else getStringRes(StringIds.outFriendDisabledMemberTip)
                BaseDialogUtil.showMessageDialog(this.activity, "", s2, WwUtil.getString(StringIds.confirm), null)
                return
            }
            if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity)) {
                return
            }
            if (MomentsManagerEngine.getInstance().isTrial()) {
                val trialSendableResp = WxTimelineService.wxTimelineService.GetMyTimelineTrialSendableStatus()
                // A null trial response does not block sending; a refusal shows the engine's
                // message with canSendCnt.
                if (trialSendableResp != null && !trialSendableResp.bCanSend) {
                    MomentsManagerEngine.getInstance().showMessage(this.activity, trialSendableResp.canSendCnt)
                    return
                }
            }
            confirmSendTask(info, cell)
        }
    }

    /**
     * Row for a notification card, diffed by remoteId in the same way as PrepareSendCell.
     */
    inner class NotifyCardCell(data: MomentsNotifyCardItem) : BaseCell<MomentsNotifyCardItem>(data), DiffIdProvider {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val context = parent.context
            val view = MomentsNotificationCardItemView(context)
            val holder = ViewCacheHolder(view)
            return holder
        }

        override val diffId: String get() {
            return this.data.remoteId.toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView as? MomentsNotificationCardItemView
            if (view != null) {
                // Same unread rule as for prepared posts: rows at an adapter index below
                // unreadCount get the dot, and a missing adapter counts as index 0.
                if ((adapter?.indexOfCell(this) ?: 0) < unreadCount) {
                    view.setFromText(SpanUtil.createResIconText(this.data.title.toString(), DrawableIds.unreadDot, WwUtil.dip2px(8f), WwUtil.dip2px(8f)))
                } else {
                    view.setFromText(this.data.title)
                }
                view.setTitleDivider(false)
                view.setContent(this.data.content)

                // Types 4 to 7 are actionable: they show the detail icon and action area, and a
                // click opens the album cover editor for type 7 or the scope group list for the
                // others, then marks notifications read. Any other type, including -1, only shows
                // its time and is set not clickable.
                if (this.data.type == 4 || this.data.type == 5 || this.data.type == 6 || this.data.type == 7) {
                    view.setBottomActionBarContent(DateFormatUtil.formatDate("MM月dd日 HH:mm", this.data.time * 1000L))
                    view.setShowDetailIconVisible(true)
                    view.setBottomActionWrapVisible(true)
                    view.isClickable = true
                    view.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (this@NotifyCardCell.data.type == 7){
                                MomentsAlbumCoverEditActivity.start(this@MomentsNotificationListFragment.activity, 2)
                            }else {
                                openScopeGroupList()
                            }
                            markNotifyMsgRead()
                        }
                    })
                } else {
                    view.setBottomActionBarContent(DateFormatUtil.formatDate("MM月dd日 HH:mm", this@NotifyCardCell.data.time * 1000L))
                    view.setShowDetailIconVisible(false)
                    view.isClickable = false
                }
                if (AppConfig.debugEnabled) {
                    view.setOnLongClickListener(object : View.OnLongClickListener{
                        override fun onLongClick(v: View?): Boolean {
                            showDebugInfoDialog(this@NotifyCardCell.data)
                            return true
                        }

                    })
                }
            }
        }
    }
}
