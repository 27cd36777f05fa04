/*
 * Shows a paged list of dispatched enterprise moments, one MomentsEnterpriseItemCell per
 * MyDispatchDataL entry. The EasyListFragment base drives loading through
 * MomentsEnterpriseViewModel, whose repository comes from DispatchedTaskLoader. Every request
 * carries the cursor that createCells stores in nextCursor, plus a page size of 30. While
 * attached, the fragment also reacts to two outside sources: an event-center listener for
 * "event_topic_moments_changed", and a timeline-service observer that reloads one entry from the
 * database and then updates or removes its row. onAttach registers both and onDetach removes them,
 * so updates only arrive while the fragment is attached.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.wework.moments.views.MomentsListCommonContentView
import java.util.Arrays
import unnamed.AppConfig
import unnamed.AppServiceProvider
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.ColorUtil
import unnamed.DataRepository
import unnamed.DateFormatUtil
import unnamed.DispatchedTaskLoader
import unnamed.DrawableIds
import unnamed.Logger3
import unnamed.LayoutIds9
import unnamed.MomentsEnterpriseListReq
import unnamed.MomentsListResponse
import unnamed.ProtoDataItem
import unnamed.StringIds6
import unnamed.StringUtil3
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.ViewIds9
import unnamed.toUtf8StringAlt

class MomentsEnterpriseListFragment : EasyListFragment<MomentsEnterpriseListReq, MomentsListResponse>() {

    companion object {
        const val TAG = "MomentsEnterpriseListFragment"
    }

    /**
     * Cursor for the next page. It is empty until the first result arrives and is overwritten with
     * data.seq on every createCells call, whether the load was a refresh or a load-more.
     */
    private var nextCursor = ""

    /**
     * Sent with every request, including the full reload that the event listener triggers.
     */
    val pageSize = 30

    /**
     * The same array is spread into addListener and removeListener, so registration and removal
     * cover identical event names.
     */
    private var eventNames: Array<String> = arrayOf("event_topic_moments_changed")

    private val timelineObserver: WxTimelineObserver = WxTimelineObserver()

    /**
     * Only eventType 4 with an SnsOpKey payload is handled; other types and payloads are ignored.
     * A matching row is removed in place; if none matches, the list is reloaded from an empty
     * cursor.
     */
    private val tpfListener: TPFEventListener = object : TPFEventListener {
        override fun onTPFEvent(eventName: String?, eventType: Int, tpfMsgHeadId: Int, msgLength: Int, obj: Any?) {
            if ("event_topic_moments_changed" == eventName) {
                when (eventType) {
                    4 -> if (obj is WxtimelineModel.SnsOpKey) {
                        // indexOfPostCell returns -1 when no cell holds the same postid.
                        val index: Int = indexOfPostCell(obj)
                        if (-1 != index) {
                            this@MomentsEnterpriseListFragment.adapter.remove(index)
                            Logger3.info("MomentsListActivity", "ENTERPRISE_MOMENTS_DELETED done")
                        } else {
                            // An empty cursor asks for the first page again, with the usual page
                            // size.
                            this@MomentsEnterpriseListFragment.viewModel.requestData(MomentsEnterpriseListReq("", pageSize))
                            Logger3.info("MomentsListActivity", "MOMENTS_MODIFIED refresh whole list")
                        }
                    }
                }
            }
        }
    }

    init {
        // Load-more is turned on at construction, so the base class asks loadMoreParam for the
        // next request.
        setEnableLoadMore(true)
    }


    /**
     * Paging stops only on the server's hasMore flag; isLoadMore and scrollDirection play no part.
     */
    override fun checkNoMore(data: MomentsListResponse, isLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return !data.hasMore
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // Slot 2 gets the title text and slot 1 the back icon; the click listener below only
        // reacts to id 1, which finishes the host activity.
        topBarView.setButton(2, 0, StringIds6.moments_enterprise_title)
        topBarView.setButton(1, DrawableIds.top_bar_back_icon, 0)

        topBarView.setOnButtonClickedListener { _, id ->
            if (id == 1) {
                this.activity?.finish()
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The empty cell's image and description are set once, after the base view setup.
        refreshEmptyCell()
    }

    override fun initViewModel(): EasyViewModel<MomentsEnterpriseListReq, MomentsListResponse> {
        return ViewModelProviders.of(this)
            .get(MomentsEnterpriseViewModel::class.java)
    }

    /**
     * Items become cells in the order the response lists them. This is also where paging state
     * advances, because data.seq becomes the cursor for the next request.
     */
    override fun createCells(data: MomentsListResponse, isLoadMore: Boolean): List<BaseCell<out Any>> {
        val list: MutableList<BaseCell<out Any>> = ArrayList()
        for (item in data.list) {
            list.add(MomentsEnterpriseItemCell(item))
        }

        nextCursor = data.seq
        return list
    }

    /**
     * Scans only MomentsEnterpriseItemCell rows and compares postid byte arrays by content. Only
     * the first match is removed, and the loop breaks because indices shift after removal.
     * beginChange/endChange wrap both the removal and the empty-cell display, so they apply as one
     * change.
     */
    private fun removeItemCellByPostId(key: WxtimelineModel.SnsOpKey) {
        Logger3.info(
            "MomentsEnterpriseListFragment", "deleteOnMomentsItemCell()", key.id,
            StringUtil3.toLogString(key.postid)
        )
        for ((index, it) in this@MomentsEnterpriseListFragment.adapter.cells.withIndex()) {
            val ff = it as? MomentsEnterpriseItemCell
            if (ff != null) {
                if (Arrays.equals(ff.data.taskData.info.postid, key.postid)) {
                    this.adapter.beginChange()
                    this.adapter.remove(index)
                    if (this.adapter.isEmpty()) {
                        this.adapter.showEmptyCell()
                    }
                    this@MomentsEnterpriseListFragment.adapter.endChange(true)
                    Logger3.info("MomentsEnterpriseListFragment", "deleteOnMomentsItemCell done", index)
                    break
                }
            }
        }
    }

    /**
     * Returns the adapter index of the first cell whose data is a MyDispatchDataL with an equal
     * postid. Other cells are skipped. The !! throws if a checked cell's postid is null.
     */
    fun indexOfPostCell(key: WxtimelineModel.SnsOpKey): Int {
        var isIt = false
        for (it in this@MomentsEnterpriseListFragment.adapter.cells) {
            if (it.data is WxtimelineModel.MyDispatchDataL) {
                isIt = Arrays.equals((it.data as WxtimelineModel.MyDispatchDataL).taskData.info.postid!!, key.postid)
            }

            if (isIt) {
                return this.adapter.indexOfCell(it)
            }
        }

        return -1
    }

    override fun getOffset(data: MomentsListResponse, isLoadMore: Boolean): Any? {
        // The offset is the number of items currently in the adapter; data and isLoadMore are not
        // used.
        return this.adapter.itemCount
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MomentsEnterpriseListReq? {
        // The next page is requested with the cursor from the last createCells call and the fixed
        // page size.
        return MomentsEnterpriseListReq(this.nextCursor, this.pageSize)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        // Paired with the removals in onDetach, so the observer and listener are never registered
        // twice for one attachment.
        WxTimelineService.getWxTimelineService().addObserver(this.timelineObserver);
        WwUtil.getEventCenter().addListener(tpfListener, *eventNames);
    }

    override fun onDetach() {
        super.onDetach();
        WxTimelineService.getWxTimelineService().removeObserver(this.timelineObserver);
        WwUtil.getEventCenter().removeListener(tpfListener, *eventNames);
    }

    override fun onResume() {
        super.onResume();
    }

    private fun refreshEmptyCell() {
        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(DrawableIds.moments_empty_icon))
            setDescText(WwUtil.getString(StringIds6.moments_empty_desc))
        }
    }

    /**
     * Returns early on a null item or null taskData. Every cell with the same postid gets the new
     * taskData, with no break after a match, and each match triggers a full notifyDataSetChanged.
     */
    private fun refreshOneMomentsItemCell2(item: WxtimelineModel.MyDispatchDataL?) {
        if (null == item || null == item.taskData) {
            return
        }
        Logger3.info("MomentsEnterpriseListFragment", "refreshOneMomentsItemCell()", item)
        for (it in this@MomentsEnterpriseListFragment.adapter.cells) {
            val momentsItemCell = it as? MomentsEnterpriseItemCell
            if (momentsItemCell != null) {
                if (Arrays.equals(momentsItemCell.data.taskData.info.postid, item.taskData.info.postid)) {
                    Logger3.info("MomentsEnterpriseListFragment", "refreshOneMomentsItemCell() success")
                    momentsItemCell.data.taskData = item.taskData
                    this.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun refreshParam(): MomentsEnterpriseListReq {
        // Refresh reuses nextCursor from the last loaded page rather than starting from an empty
        // cursor.
        return MomentsEnterpriseListReq(this.nextCursor, this.pageSize)
    }

    /**
     * Obtained through ViewModelProviders.of(this) in initViewModel, so it is scoped to this
     * fragment. Its repository is whatever DispatchedTaskLoader.get() returns.
     */
    class MomentsEnterpriseViewModel : EasyViewModel<MomentsEnterpriseListReq, MomentsListResponse>() {

        override fun initEaysRepository(): DataRepository<MomentsEnterpriseListReq, MomentsListResponse> {
            return DispatchedTaskLoader.get()
        }
    }

    /**
     * Declared inner so its click handlers can reach the fragment's activity.
     */
    inner class MomentsEnterpriseItemCell(dispatchDataL: WxtimelineModel.MyDispatchDataL) : ProtoDataItem<WxtimelineModel.MyDispatchDataL>(dispatchDataL) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_enterprise_list_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            // The SnsInfoL wrapper only holds info; the content view receives snsL.sns directly.
            val snsL = WxtimelineModel.SnsInfoL()
            snsL.sns = this.data.taskData.info
            itemView.findViewById<MomentsListCommonContentView>(ViewIds9.content_view).setContentData(snsL.sns)
            // State 2 hides the time and count texts and shows the send-fail text. Any other state
            // shows the time and one of two count messages.
            if (this.data.state == 2) {
                itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text).setVisibility(View.GONE)
                itemView.findViewById<ConfigurableTextView>(ViewIds9.time_text).setVisibility(View.GONE)
                itemView.findViewById<ConfigurableTextView>(ViewIds9.send_fail).setVisibility(View.VISIBLE)
            } else {
                itemView.findViewById<ConfigurableTextView>(ViewIds9.send_fail).setVisibility(View.GONE)
                itemView.findViewById<ConfigurableTextView>(ViewIds9.time_text).setVisibility(View.VISIBLE)
                // The stored time is multiplied by 1000 before formatting, so a value of 1,000 is
                // passed as 1,000,000.
                itemView.findViewById<ConfigurableTextView>(ViewIds9.time_text)
                    .setText(DateFormatUtil.formatChatTime(1000L * this.data.taskData.info.time, false, false, false, false))
                itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text).setVisibility(View.VISIBLE)
                // When both unsent counts are 0, the totals are shown in the resource color.
                // Otherwise the unsent counts are shown in #F5A623. For example, unsendMemCnt 0
                // with unsendCustomerCnt 3 takes the unsent branch with 0 and 3.
                if (this.data.taskData.unsendMemCnt == 0L && this.data.taskData.unsendCustomerCnt == 0L) {
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text)
                        .text = BaseStringUtil.getString(
                        StringIds6.moments_sent_count_format,
                        this.data.taskData.totalMemCnt,
                        this.data.taskData.totalCustomerCnt
                    )
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text)
                        .setTextColor(WwUtil.getColor(ColorIds3.bottom_right_text_color))
                } else {
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text)
                        .text = BaseStringUtil.getString(
                        StringIds6.moments_unsent_count_format,
                        this.data.taskData.unsendMemCnt,
                        this.data.taskData.unsendCustomerCnt
                    )
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.bottom_right_text).setTextColor(ColorUtil.parseColor("#F5A623"))
                }
            }


            val view: RelativeLayout = itemView.findViewById(ViewIds9.item_layout)
            // Logs the post's sid, content and time, then opens the detail activity with this
            // cell's data. activity!! throws if the fragment has no activity at click time.
            view.setOnClickListener { view1: View? ->
                Logger3.debug("MomentsEnterpriseListFragment", "onClickItem", this.data?.taskData?.info
                    ?.sid, this.data?.taskData?.info?.content?.toUtf8StringAlt(),
                    this.data?.taskData?.info?.time
                )

                this@MomentsEnterpriseListFragment.activity!!.startActivity(
                    MomentsEnterpriseDetailActivity.createIntent(
                        this@MomentsEnterpriseListFragment.activity, this.data
                    )
                )
            }
            // Long press opens the debug info page unless this is a release build
            if (!AppConfig.isRelease) {
                view.setOnLongClickListener { v: View? ->
                    AppServiceProvider.getInstance().startDebugInfoActivity(
                        this@MomentsEnterpriseListFragment.activity, this.data.taskData.toString()
                    )
                    // Returning true consumes the long press, so the normal click handler does not
                    // also run.
                    true
                }
            }
        }


    }

    /**
     * Only OnOneGroupTimelineChanged does real work; OnNotifyMsgAdd just logs, and the remaining
     * callbacks have empty bodies.
     */
    private inner class WxTimelineObserver : IWxTimelineServiceObserver {
        override fun OnTaskSent(sid: Long) {

        }

        override fun OnCoverLikeChanged() {

        }

        override fun OnOneTimelineChanged(opKey: ByteArray?) {

        }

        override fun OnTaskStoped(sid: Long) {

        }

        override fun OnOneGroupTimelineChanged(opKey: ByteArray?) {
            Logger3.info("MomentsEnterpriseListFragment", "OnOneGroupTimelineChanged()")
            try {
                // A null parse result returns quietly. Any exception from parsing or the lookup is
                // caught and logged, so a bad key never reaches the list.
                val key: WxtimelineModel.SnsOpKey = WxtimelineModel.SnsOpKey.parseFrom(opKey) ?: return
                // The lookup answers through a callback that keeps the parsed key, so a later
                // removal can still match by postid.
                WxTimelineService.getWxTimelineService().GetOneGroupTimelineFromDB(key, DispatchDataCallback(key))
            } catch (e: Exception) {
                Logger3.error("MomentsEnterpriseListFragment", "OnOneGroupTimelineChanged() Exception.", e)
            }
        }

        override fun OnMyAdminServiceGroupsChanged() {

        }

        override fun OnServiceGroupListChanged() {

        }

        override fun OnHasFailTimelineChanged(failNum: Int) {

        }

        override fun OnSnsPermitUpdated(snsPermitRsp: ByteArray?) {

        }

        override fun OnNotifyMsgCountChange(count: Int) {

        }

        override fun OnNotifyMsgAdd() {
            Logger3.info("MomentsEnterpriseListFragment", "OnNotifyMsgAdd()")
        }

        override fun OnSelfSnsPermitUpdated(permit: Boolean) {}

        override fun OnTotalSentFeedsCntChanged(count: Int) {}

        override fun OnTimelineDailySummaryCountChange(count: Int) {}

        override fun OnTimelineNotifyMsgCountChange(count: Int) {}


        private inner class DispatchDataCallback(private val key: WxtimelineModel.SnsOpKey) :
            IGetMyDispatchDataLCallback {

            /**
             * Error code 0 refreshes the matching row, and 100001 removes the row for the original
             * key. Every other code leaves the list unchanged.
             */
            override fun onResult(errorCode: Int, errorMsg: String?, myDispatchDataL: WxtimelineModel.MyDispatchDataL?) {

                if (errorCode == 0) {
                    // A null result is replaced by an empty MyDispatchDataL, and
                    // refreshOneMomentsItemCell2's null checks then decide whether anything is
                    // updated.
                    this@MomentsEnterpriseListFragment.refreshOneMomentsItemCell2(myDispatchDataL ?: WxtimelineModel.MyDispatchDataL())
                } else if (errorCode == 100001) {
                    removeItemCellByPostId(key)
                }
            }
        }
    }
}
