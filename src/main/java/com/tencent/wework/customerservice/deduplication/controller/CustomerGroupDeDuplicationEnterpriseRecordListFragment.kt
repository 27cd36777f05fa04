package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CustomerGroupDeDuplicationRecordListRsp
import unnamed.DateUtil3
import unnamed.DeduplicationPageQuery
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.StringRes8

/**
 * Paged record list that keeps its own paging state in lastPage and hasMore, and hides the tab
 * switch set up by the base fragment.
 */
class CustomerGroupDeDuplicationEnterpriseRecordListFragment :
    EnterpriseCustomerGroupDeDuplicationRecordListFragment() {
    companion object {
        const val TAG = "CustomerGroupDeDuplicationEnterpriseRecordListFragment"

        /** The companion itself: its createIntent starts this list. */
        val LAUNCHER get() = this

        @JvmStatic
        fun createIntent(
            activity: Activity?
        ): Intent {
            // The fragment to show is passed by class name in the "fragment_class" extra.
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                CustomerGroupDeDuplicationEnterpriseRecordListFragment::class.java.name
            )
            return intent
        }
    }

    var lastPage: CrmRoomCgi.GetDeduplicationDataByPageRsp? = null
    var hasMore : Boolean = false

    init {
        enableLoadMore = true
    }

    override fun setupTopBar() {
        topBarView.setDefaultStyle(BaseStringUtil.getString(StringRes8.dedup_enterprise_record_title))
    }

    override fun checkNoMore(
        data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        return !hasMore
    }

    override fun createCells(
        data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean
    ): List<BaseCell<*>> {
        val cells = ArrayList<BaseCell<*>>()
        // More pages remain only while the previous page had data and the next start keeps advancing.
        // On a first page or a refresh there is no previous page, so this page's data and nextStart
        // decide. isRefresh carries the base's isLoadMore flag, true for a later page.
        val prevPage = if (isRefresh) lastPage else null
        hasMore = if (prevPage == null) {
            (data.response?.nextStart ?: 0) > 0 && ((data.response?.datalist?.size ?: 0) > 0)
        } else {
            (prevPage?.nextStart ?: 0) > 0 && ((prevPage?.datalist?.size?:0) > 0) && ((prevPage?.nextStart ?: 0) < (data.response?.nextStart?:0))
        }
        Logger3.log(TAG, "createCells()", hasMore, lastPage?.nextStart, lastPage?.datalist?.size, data.response?.nextStart)
        // Overwrite lastPage only after hasMore is computed, because hasMore compares the previous
        // page with this one. For example, a previous page with nextStart 30 and 30 items followed
        // by this nextStart 60 gives true, while this nextStart 30 gives false. With no previous
        // page, hasMore is true when this page has data and a positive nextStart.
        lastPage = data.response

        var index = 0
        data.response?.datalist?.forEach {
            // createtime is in seconds, so multiplying by 1000 gives milliseconds. Each record is
            // compared only with the one before it in this response.
            val isTheSameDay = index > 0 && DateUtil3.isSameDay(it.createtime * 1000L, data.response?.datalist!![index - 1].createtime * 1000L)
            // A date label comes before the first record and before any record on a different day
            // from the previous one. Mon, Mon, Tue yields label, record, record, label, record.
            if (!isTheSameDay){
                val labelDate = formatDateLabel(it.createtime * 1000L)
                cells.add(TextCell(labelDate))

            }
            cells.add(RecordCell(RecordDeduplicationItemData(it)))
            index++
        }
        return cells
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): DeduplicationPageQuery? {
        // Returns null until a page has arrived, so no load-more request is built before the first
        // response.
        if (lastPage != null){
            val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
            // Continue from the server's nextStart, or 0 when it is absent. status, gettype and
            // the query's second argument match refreshParam so that every page comes from the
            // same query.
            req.start = lastPage?.nextStart?:0
            req.limit = 30
            req.status = 2
            req.gettype = 0
            return DeduplicationPageQuery(req, 0, isTimeFilterActive())
        }
        return null

    }

    override fun refreshParam(): DeduplicationPageQuery {
        val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
        // A refresh always restarts at offset 0 with pages of 30.
        req.start = 0
        req.limit = 30
        req.status = 2
        req.gettype = 0
        return DeduplicationPageQuery(req, 0, isTimeFilterActive())
    }

    fun bindCellViews(
        data: RecordDeduplicationItemData,
        contentTv: TextView,
        timeTv: TextView,
        creatorTv: TextView,
        senderStateTv: TextView
    ){
        // The name comes from the cache and falls back to empty text until updateUsers has filled
        // it in.
        val creator = data.item.memberlist.list.getOrNull(0)?.let { ConversationManager2.getInstance().getUserAbstractFromCache(it.vid) }
        // More than one member switches to the plural text, which also shows the member count.
        if (data.item.memberlist.list.size > 1){
            contentTv.text = BaseStringUtil.getString(StringRes8.dedup_record_content_multi_members,creator?.displayName?:"",data.item.memberlist.list.size)
        }else{
            contentTv.text = BaseStringUtil.getString(StringRes8.dedup_record_content_single_member,creator?.displayName?:"")
        }
        timeTv.text = DateUtil3.formatTime("HH:mm", data.item.createtime * 1000L)
        creatorTv.visibility = View.GONE
        if (shouldShowUnStaffCount()) {
            // A zero or negative count both show the all-on-staff state.
            if (data.item.unStaffCnt <= 0) { // 显示群发送人全在职标识
                senderStateTv.setTextColor(WwUtil.getColor(ColorRes9.dedup_on_staff_color))
                senderStateTv.text = WwUtil.getString(StringRes8.dedup_sender_all_on_staff)
            } else { // 显示群发送人有离职标识
                senderStateTv.setTextColor(WwUtil.getColor(ColorRes9.dedup_off_staff_color))
                senderStateTv.text = WwUtil.getFormattedString(StringRes8.dedup_sender_off_staff_count, data.item.unStaffCnt)
            }
            senderStateTv.visibility = View.VISIBLE
        } else {
            senderStateTv.visibility = View.GONE
        }
    }

    override fun setupTabs() {
        super.setupTabs()
        // Runs after super.setupTabs(), so the base setup finishes before the tab is hidden.
        // requireView() needs the view to exist already.
        val tabs : SwitchTab = requireView().findViewById(IdRes6.switch_tab)
        tabs.visibility = View.GONE
    }

    override fun bindRecordCell(
        cellItemView: View,
        data: RecordDeduplicationItemData,
        contentTv: TextView,
        timeTv: TextView,
        creatorTv: TextView,
        senderStateTv: TextView
    ) {

        val userIds = ArrayList<Long>()
        // The creator and every member are requested so that all their names can be refreshed.
        userIds.add(data.item.createid)
        for (item in data.item.memberlist.list){
            userIds.add(item.vid)
        }
        // Rebind once the user info has been refreshed, if the views still show this record
        contentTv.tag = data
        ConversationManager2.getInstance().updateUsers(userIds, UserSceneType(24,0L), object: IGetUserByIdCallback{
            override fun onResult(code: Int, users: Array<out User>?) {
                if (contentTv.tag !== data) return
                bindCellViews(data, contentTv, timeTv, creatorTv, senderStateTv)
            }
        })
        // Bind at once from the cache so the cell has text before the callback fires. The callback
        // binds again whatever its result code, while the views still show this record.
        bindCellViews(data,contentTv,timeTv,creatorTv,senderStateTv)
    }

    override fun openRecordDetail(item: WwCrmRoom.RoomDeduplicationItem) {
        val intent = CustomerGroupDeduplicationRecordDetailFragment.createIntent(activity, item, 2)
        WwUtil.startActivity(activity, intent)
    }

    fun shouldShowUnStaffCount(): Boolean {
        return true // 企业版本始终显示
    }
}
