/*
 * Shows a paged list of the user's past meeting appointments inside the generic container activity
 * that createIntent targets. refreshParam asks for the first page at offset 0. loadMoreParam asks
 * for later pages from the offset the last response returned, and returns null once noMore is set.
 * createCells stores that offset and the has-more flag, drops meetings where the current user is a
 * co-host, and wraps the rest in MeetingAppointCell. Each cell adds a date heading when its day
 * differs from the previous cell. The fragment registers on the event bus in onViewCreated and
 * unregisters in onDestroyView, and any event on its topic reloads the list.
 */
package com.tencent.wework.multitalk.controller.meeting.cloudmeeting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.Time
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListReq
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListRsp
import com.tencent.wework.multitalk.controller.meeting.cloudmeeting.view.CloudOverMeetingListItemView

import unnamed.AccountManager
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ColorRes19
import unnamed.DateUtil
import unnamed.MeetingAppointHelper
import unnamed.MeetingAppointListViewModel
import unnamed.MeetingLimits
import unnamed.ResourceIds30
import unnamed.StringRes2
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.setOnSingleClickListener

class MeetingOverListActivity : EasyListFragment<GetMeetingAppointListReq, GetMeetingAppointListRsp>(), TopBarView.OnButtonClickListener, TPFEventListener {

    init {
        // Set in init so load-more is already on before the base class starts loading.
        enableLoadMore = true
    }

    /**
     * The same array is used to register and to unregister, so the two always cover the same
     * topics.
     */
    private val topics = arrayOf(
        "CLOUD_MEETING_TOPIC"
    )


    /**
     * Written from the response's has-more flag in createCells, and read by checkNoMore and
     * loadMoreParam.
     */
    private var noMore = false
    /**
     * Adds up the item count of every response passed to getOffset.
     */
    var loadedCount: Long = 0
    var fromType = 0
    /**
     * Copied from each response's offset and sent, narrowed to Int, as the offset of the next
     * load-more request.
     */
    var nextOffset : Long = 0

    companion object {
        const val TAG = "MeetingOverListActivity"

        @JvmStatic
        fun createIntent(context: Context, fromType: Int = 0): Intent {
            return Intent(context, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", MeetingOverListActivity::class.java.name)
                putExtra("EXTRA_KEY_FROM_TYPE", fromType)
            }
        }
    }

    inner class MeetingAppointCell(data: VoipConference.MeetingAppoint) : BaseCell<VoipConference.MeetingAppoint>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val itemView = CloudOverMeetingListItemView(parent.context)
            // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the item fills
            // the width and wraps its height.
            itemView.layoutParams = FrameLayout.LayoutParams(-1, -2)
            return ViewCacheHolder(itemView)
        }

        fun bindLongClick(view: CloudOverMeetingListItemView?) {
            // 发测包是展示调试信息
            if (!AppConfig.isTestBuild || view == null) return
            view.setOnLongClickListener {
                // The same text is shown in the dialog and copied by its positive button.
                val msg = "MeetingId:${data.meetingId}, MeetingStatus:${data.status}, MeetingType:${data.meetingType}, MeetingBOpenVideo:${data.bOpenVideo}, MeetingCreator:${data.creator}, ProviderType:${data.providerType},tmMeetingDataType:${data.tmMeetingDataType}"
                BaseDialogUtil.showDialog(activity, null, msg,
                        WwUtil.getString(StringRes2.copy), WwUtil.getString(StringRes2.cancel)) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        WwUtil.copyToClipboard("MeetingDebugInfo", msg)
                    }
                }
                // Returning true consumes the long press.
                true
            }
        }

        fun bindClick(view: View?) {
            view?.setOnSingleClickListener {
                MeetingLimits.openMeetingDetail(context, data, 0)
            }
        }

        /**
         * Position 0 always gets a title. Other positions get one only when their day differs from
         * the previous cell's day. The year is added only when the meeting's year is not the
         * current year.
         */
        fun bindDateTitle(viewHolder: ViewCacheHolder, view: CloudOverMeetingListItemView){
            // 按日期分组显示
            val begin = MeetingAppointHelper.getBeginTimeMillis(data)
            val curTime = Time()
            val beginTime = Time()
            curTime.setToNow()
            beginTime.set(begin)
            var formatPattern = StringRes2.date_format_month_day
            if (!DateUtil.isSameYear(beginTime, curTime)) {
                formatPattern = StringRes2.date_format_year_month_day
            }
            var title: String?
            if (viewHolder.adapterPosition == 0) {
                title = DateUtil.formatCustom(WwUtil.getString(formatPattern), begin)
                view.setTitle(title)
            } else {
                // 每个日期显示一次
                view.setTitle(null)
                // curTime is reused here to hold this meeting's start, since the year check is
                // done.
                curTime.set(begin)
                adapter?.apply {
                    // If the previous cell's data is not a MeetingAppoint, the cast gives null and
                    // no title is set.
                    val prevMeeting = (getCells()[viewHolder.adapterPosition - 1] as BaseCell<*>).data as? VoipConference.MeetingAppoint
                    if (prevMeeting != null) {
                        // Values above Int.MAX_VALUE are taken as milliseconds, others as seconds,
                        // e.g. 100 becomes 100000 ms.
                        beginTime.set(prevMeeting.beginTime.toLong().let { if (it > Int.MAX_VALUE) it else it * 1000 })
                        if (!DateUtil.isSameDay(curTime, beginTime)) {
                            title = DateUtil.formatCustom(WwUtil.getString(formatPattern), begin)
                            view.setTitle(title)
                        }
                    }
                }
            }
        }

        /**
         * Binds the click, the test-build long press, the appointment data, and then the date
         * title, in that order.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.let {
                val view = it as? CloudOverMeetingListItemView
                // itemview的点击事件
                bindClick(view)

                bindLongClick(view)

                view?.apply {
                    bindAppoint(data)
                    // 按日期分组显示
                    bindDateTitle(viewHolder, view)
                }
            }
        }
    }

    /**
     * Ignores its arguments and returns the flag that createCells set from the same response.
     */
    override fun checkNoMore(rsp: GetMeetingAppointListRsp, refresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return noMore
    }

    override fun createCells(rsp: GetMeetingAppointListRsp, refresh: Boolean): List<BaseCell<*>> {
        // A refresh only updates noMore. A load-more with a null response, or with an empty list
        // and no more pages, shows the empty cell with the no-more-later text.
        if (refresh) {
            // 设置noMore
            rsp?.apply {
                noMore = !bHasMore
            }
        } else {
            if (rsp != null) {
                if (rsp.appointList.isEmpty() && !rsp.bHasMore) {
                    emptyCell.configure {
                        setDescText(WwUtil.getString(StringRes2.meeting_no_more_later))
                        setEmptyImage(WwUtil.getDrawable(ResourceIds30.empty_icon))
                    }
                    adapter.showEmptyCell()
                }
            } else {
                emptyCell.configure {
                    setDescText(WwUtil.getString(StringRes2.meeting_no_more_later))
                    setEmptyImage(WwUtil.getDrawable(ResourceIds30.empty_icon))
                }
                adapter.showEmptyCell()
            }
        }
        // On both paths, the response decides the next request's offset and whether more pages
        // exist.
        rsp?.apply {
            nextOffset = offset
            noMore = !bHasMore
        }
        val list = mutableListOf<BaseCell<*>>()
        rsp?.appointList?.let {
            it.filter {
                // Finds the current user's own entry among the meeting members by vid.
                val self = it.members?.find { AccountManager.getCurrentVid() == it.memberVid }
                self == null || !MeetingAppointHelper.isCoHost(self)     //排除作为联席主持人【创建者为非我】的历史会议
            }.forEach {
                list.add(MeetingAppointCell(it))
            }

        }
        // Only styles the no-more footer; it does not decide whether the footer is shown.
        noMoreCell.config = {
            setContentIcon(WwUtil.getColor(ColorRes19.cloud_list_divide))
        }
        return list
    }

    /**
     * Returns the running item total, e.g. responses of 50 and then 20 items give 50 and then 70,
     * or 0 when the response is null.
     */
    override fun getOffset(rsp: GetMeetingAppointListRsp, refresh: Boolean): Any? {
        if (rsp != null) {
            loadedCount += rsp.appointList.size
            return loadedCount
        }
        return 0
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): GetMeetingAppointListReq? {
        // Returning null tells the base list there is nothing more to request.
        if (noMore) return null
        else {
            return GetMeetingAppointListReq().apply {
                offset =  nextOffset.toInt()
                type = 0
                // Pages hold 7 items in test builds and 50 otherwise; refreshParam repeats this,
                // so change both together.
                limit = if (AppConfig.isTestBuild) 7 else 50
                creatorType = 0
            }
        }
    }

    override fun initData() {
        super.initData()
        // Read after super.initData, and 0 when the extra or the activity is missing.
        fromType = activity?.intent?.getIntExtra("EXTRA_KEY_FROM_TYPE", 0) ?: 0
    }

    override fun initTopBar(topBarView: TopBarView) {
        // fromType 1 shows the online meeting history title; any other value shows the general
        // history title.
        if(fromType ==1){
            topBarView.setDefaultStyle(WwUtil.getString(StringRes2.meeting_online_history_list))
        }else{
            topBarView.setDefaultStyle(WwUtil.getString(StringRes2.meeting_history))
        }
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Removes item animations when the list updates.
        recyclerView.itemAnimator = null
    }

    override fun initViewModel(): EasyViewModel<GetMeetingAppointListReq, GetMeetingAppointListRsp> {
        // The ViewModel is scoped to this fragment, so it lasts as long as the fragment does.
        return ViewModelProviders.of(this).get(MeetingAppointListViewModel::class.java)
    }

    override fun refreshParam(): GetMeetingAppointListReq {
        return GetMeetingAppointListReq().apply {
            // A refresh always restarts from the first page, whatever nextOffset holds.
            offset = 0
            type = 0
            limit = if (AppConfig.isTestBuild) 7 else 50
            creatorType = 0
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView so no event reloads a list whose view is being
        // torn down.
        WwUtil.getTpfEventBus().unregister(this, *topics)
        super.onDestroyView()
    }

    /**
     * Any event on the cloud meeting topic reloads the list; its codes and payload are ignored.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, anything: Any?) {
        when (topic) {
            "CLOUD_MEETING_TOPIC" -> onDataRefresh()
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        // 返回
        if (buttonId == 1) activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only after the view exists, because an event triggers onDataRefresh on the
        // list.
        WwUtil.getTpfEventBus().register(this, *topics)
    }

}
