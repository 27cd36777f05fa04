/*
 * Shows a paged list of subscription records fetched with GetSubscribeListReq of listType 2, built
 * on EasyListFragment with SubscribeListViewModel supplying the data. Each response item becomes
 * one LivingRecordCell. The cell shows a date header only when its date differs from the previous
 * cell's, and on tap it fetches detail to pick its destination. The first page is reloaded on
 * every resume and on the appointment-update event. The reply-deleted event instead patches
 * matching cells in place. The event listener lives from onAttach to onDetach.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.cloudlive.views.LivingRecordItemView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveAppointmentUtil
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.StringRes6
import unnamed.StringUtil3
import unnamed.SubscribeListViewModel
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.AccountProvider
import unnamed.preCell

class CloudLivingRecordListFragment : EasyListFragment<GroupliveCgi.GetSubscribeListReq, GroupliveCgi.GetSubscribeListRsp>(), TopBarView.OnButtonClickListener {

    /**
     * Set before the base class builds its views: paging on scroll is enabled and dividers are
     * off, which the empty initDivider also keeps.
     */
    init {
        enableLoadMore = true
        enableDivider = false
    }

    /**
     * Passing the same array to register and unregister keeps the two subscriptions paired.
     */
    private val eventNames = arrayOf("EVENT_TOPIC_REPLY_DELETED", "event_topic_update_appointment")
    private val eventListener = object : TPFEventListener {
        override fun onTPFEvent(eventName: String?, type: Int, arg1: Int, arg2: Int, data: Any?) {
            Logger3.log(TAG, "onTPFEvent", eventName, data)

            // Here data is expected to be the deleted living id as a Long; any other type matches
            // no cell. Every cell whose livingId equals it is edited in place and rebound at its
            // own index.
            if ("EVENT_TOPIC_REPLY_DELETED" == eventName) {
                (adapter.cells as List<*>).forEachIndexed { index, cell ->
                    val c = (cell as BaseCell<*>)
                    if (c is LivingRecordCell) {
                        val item = c.data
                        if (data is Long && item.liveConfig.livingId == data) {
                            // Both the replay address and saveReplay are cleared because the play
                            // icon is hidden only when both are empty or zero, and
                            // areContentsTheSame compares exactly these two fields.
                            item.summaryInfo.replyAddr = byteArrayOf()

                            item.liveConfig.saveReplay = 0
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            // Any appointment change reloads from the first page rather than patching cells.
            if ("event_topic_update_appointment" == eventName) {
                viewModel.requestData(refreshParam())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and removed in onDetach, so events arrive only while the fragment is
        // attached.
        WwUtil.getEventCenter().register(eventListener, *eventNames)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes5.fragment_easy_list_layout, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(eventListener, *eventNames)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the fragment returns to the foreground, so edits made
        // on other screens show up.
        viewModel.requestData(refreshParam())
    }

    override fun initViewModel(): EasyViewModel<GroupliveCgi.GetSubscribeListReq, GroupliveCgi.GetSubscribeListRsp> {
        return ViewModelProviders.of(this).get(SubscribeListViewModel::class.java)
    }

    override fun checkNoMore(data: GroupliveCgi.GetSubscribeListRsp, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        Logger3.log(TAG, "checkNoMore", data.hasMore)
        // Paging stops as soon as a response reports hasMore false.
        return !data.hasMore
    }

    override fun refreshParam(): GroupliveCgi.GetSubscribeListReq {
        return GroupliveCgi.GetSubscribeListReq().apply {
            listType = 2
        }
    }

    /**
     * Builds the same listType 2 request as refreshParam.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): GroupliveCgi.GetSubscribeListReq? {
        return GroupliveCgi.GetSubscribeListReq().apply {
            listType = 2
        }
    }

    override fun getOffset(data: GroupliveCgi.GetSubscribeListRsp, isRefresh: Boolean): Any? {
        // Uses the number of cells the adapter holds at that moment, for example 20 after one page
        // of 20 rows.
        return adapter.itemCount
    }

    override fun initView(view: View) {
        super.initView(view)
        configEmptyView()
    }

    fun configEmptyView() {
        // Sets the text the empty cell shows when postProcessCells finds no rows.
        emptyCell.configure {
            setDescText(
                WwUtil.getString(StringRes6.zhibo_topic_empty_item_living_record_list_tip)
            )
        }
    }

    // This list draws no dividers.
    override fun initDivider() {

    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        with(topBarView) {
            setDefaultStyle(WwUtil.getString(StringRes6.zhibo_topic_empty_item_living_record_list_my_record))
            setOnButtonClickedListener(this@CloudLivingRecordListFragment)
            // Button id 1 is the back arrow; onTopBarViewButtonClicked matches the same id to
            // finish the host activity.
            setButton(1, DrawableRes5.topbar_icon_back_nor, 0)
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> activity?.finish()
        }
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // The loading cell is removed after every load, and the empty cell appears only when
        // nothing else is left.
        adapter.removeLoadingCell()
        if (adapter.isEmpty()) {
            adapter.showEmptyCell()
        }
    }

    override fun createCells(data: GroupliveCgi.GetSubscribeListRsp, isRefresh: Boolean): MutableList<BaseCell<*>> {
        return mutableListOf<BaseCell<*>>().apply {
            // A null subscribeList yields an empty list, and isRefresh does not change what is
            // built; map is used only for its add side effect.
            data.subscribeList?.let {
                Logger3.log(TAG, "createCells", it.size)
                it.map {
                    add(LivingRecordCell(it))
                }
            }
        }
    }

    /**
     * Inner so that the click handler can reach the fragment's activity.
     */
    inner class LivingRecordCell(data: GroupliveCgi.SubscribeItem) : BaseCell<GroupliveCgi.SubscribeItem>(data) {

        override fun areItemsTheSame(otherCell: BaseCell<*>?): Boolean {
            if (otherCell?.data?.javaClass == data.javaClass && otherCell is LivingRecordCell) {
                // Two records are the same item when their livingId values match, so a refreshed
                // page keeps each row's position.
                return otherCell.data.liveConfig.livingId == data.liveConfig.livingId
            }
            return super.areItemsTheSame(otherCell)
        }

        override fun areContentsTheSame(otherCell: BaseCell<*>?): Boolean {
            if (otherCell?.data?.javaClass == data.javaClass && otherCell is LivingRecordCell) {
                // Replay addresses are compared as strings of their bytes, so an address cleared
                // by the delete event counts as changed content.
                return otherCell.data.liveConfig.saveReplay == data.liveConfig.saveReplay
                        && StringUtil3.bytesToString(otherCell.data.summaryInfo.replyAddr) == StringUtil3.bytesToString(data.summaryInfo.replyAddr)
            }
            return super.areContentsTheSame(otherCell)
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            // Returns a new non-null object for every change, so any changed item carries a
            // payload.
            return Any()
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(LivingRecordItemView(parent.context))
        }

        /**
         * The millisecond time is compared with the current clock by year, through
         * android.text.format.Time.
         */
        private fun isSameYear(time: Long): Boolean {
            val period = Time().apply {
                setToNow()
            }
            val t = Time().apply {
                set(time)
            }
            return DateUtil2.isSameYear(period, t)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            if (itemView is LivingRecordItemView) {
                // Multiplied by 1000 to reach the milliseconds that Time.set and formatTimestamp
                // work with.
                val startTime = LiveAppointmentUtil.getSortStartTime(data) * 1000L

                val timeText = if (isSameYear(startTime)) DateUtil3.formatTimestamp(WwUtil.getString(StringRes6.zhibo_playback_item_day_text_format_same_year), startTime) else
                    DateUtil3.formatTimestamp(WwUtil.getString(StringRes6.zhibo_playback_item_day_text_format), startTime)

                // The date header is shown only on the first row of a run of equal dates. For two
                // records on the same day, the second gets an empty header. The first row compares
                // against the empty string, so it always shows its date. The previous cell's data
                // is cast to SubscribeItem, so it must also be a record cell.
                val preCell = preCell()
                val preTimeText = if (preCell != null && preCell.data != null) {
                    val tempTime = LiveAppointmentUtil.getSortStartTime(preCell.data as GroupliveCgi.SubscribeItem) * 1000L
                    if (isSameYear(tempTime)) DateUtil3.formatTimestamp(WwUtil.getString(StringRes6.zhibo_playback_item_day_text_format_same_year), tempTime) else
                        DateUtil3.formatTimestamp(WwUtil.getString(StringRes6.zhibo_playback_item_day_text_format), tempTime)
                } else {
                    ""
                }
                if (preTimeText == timeText) {
                    itemView.setData(data, "")
                } else {
                    // A header for today's date is replaced with the today label; other dates keep
                    // the formatted text.
                    if (DateUtil3.isSameDay(System.currentTimeMillis(), startTime)) {
                        itemView.setData(data, WwUtil.getString(StringRes6.zhibo_playback_item_day_text_for_today))
                    } else {
                        itemView.setData(data, timeText)
                    }
                }
            }

            viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    LiveAppointmentUtil.isItemLive(data)
                    activity?.also { activity ->
                        GroupliveCgi.GetLivingDetailReq().apply {

                            livingid = data.liveConfig.livingId

                            // The detail request is made as the current account, using its vid.
                            val account = AccountProvider.get()
                            id = account.vid
                            GroupLiveService.getGroupLiveService().GetGroupLiveDetail(this, object : GroupLiveService.IGetGroupLiveDetailCallback {
                                override fun onResult(errCode: Int, errType: Int, errMsg: String?, rsp: GroupliveCgi.GetLivingDetailRsp?) {
                                    // An error code or a null response does nothing, so the tap
                                    // has no visible effect.
                                    if (errCode == 0 && rsp != null) {
                                        val list = rsp.summaryInfo.signinStatList
                                        if (list.isNotEmpty()) {
                                            // 有签到记录，跳转到签到详情
                                            CloudLiveCourseSignInRecordFragment.start(activity, data.liveConfig.livingId)
                                        } else {
                                            // With no sign-in records, the destination depends on
                                            // the record's live state.
                                            LiveAppointmentUtil.jumpByLiveState(activity, data)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            })

            viewHolder.itemView.setOnLongClickListener {
                // The long press is always consumed, but the record is dumped only in debug
                // builds.
                if (AppConfig.DEBUG) {
                    WwUtil.outputDebugText("LiveDebugInfo", data.toString())
                }
                true
            }
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            // The play icon is shown or hidden after the base bind, so a payload update refreshes
            // it without a full rebind.
            super.onBindViewHolder(viewHolder, payloads)
            val itemView = viewHolder.itemView

            // Hidden only when both the address is empty and saveReplay is 0; either one alone
            // keeps the icon visible.
            if (TextUtils.isEmpty(StringUtil3.bytesToString(data.summaryInfo.replyAddr)) &&
                    data.liveConfig.saveReplay == 0) {
                itemView.findViewById<ImageView>(IdRes3.playImg).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(IdRes3.playImg).visibility = View.VISIBLE
            }
        }
    }

    companion object Launcher {
        const val TAG = "CloudLivingRecordListFragment"

        @JvmStatic
        fun createIntent(context: Context?) = Intent(context, BaseContentActivity::class.java).apply {
            putExtra("fragment_class", CloudLivingRecordListFragment::class.java.name)
        }
    }
}
