/*
 * Shows a paged list of the user's own deduplication records, grouped under date label cells.
 * Refresh asks from start 0, and load-more resumes from the last response's nextStart. createCells
 * works out hasMore by comparing that response with the new one, and checkNoMore reports the
 * result. lastPage is the shared state between these calls, and loadMoreParam returns null until a
 * page has arrived. Each record cell binds from the user cache at once, then again after
 * updateUsers calls back, guarded by the view tag; tapping a record opens its room customer list.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ConversationManager2
import unnamed.CustomerGroupDeDuplicationRecordListRsp
import unnamed.DateUtil3
import unnamed.DeduplicationPageQuery
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.StringRes8

class CustomerGroupDeDuplicationMyRecordListFragment : EnterpriseCustomerGroupDeDuplicationRecordListFragment() {
    companion object {
        const val TAG = "CustomerGroupDeDuplicationMyRecordListFragment"

        /** The companion itself: its createIntent starts this list. */
        val LAUNCHER get() = this

        @JvmStatic
        fun createIntent(
            activity: Activity?
        ): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                CustomerGroupDeDuplicationMyRecordListFragment::class.java.name
            )
            return intent
        }
    }

    /**
     * Last response received. loadMoreParam reads its nextStart as the next start, and createCells
     * compares it with the new page; null until the first page arrives.
     */
    var lastPage: CrmRoomCgi.GetDeduplicationDataByPageRsp? = null
    /**
     * Written by createCells and read by checkNoMore.
     */
    var hasMore: Boolean = false

    init {
        enableLoadMore = true
    }

    override fun setupTopBar() {
        topBarView.setDefaultStyle(getStringRes(StringRes8.dedup_my_record_title))
    }

    override fun checkNoMore(
        data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // Reads only hasMore, so the answer is whatever the latest createCells call stored; data
        // and direction are ignored.
        return !hasMore
    }

    override fun createCells(
        data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean
    ): List<BaseCell<*>> {
        val cells = ArrayList<BaseCell<*>>()
        // On a first page or a refresh, more pages remain while it has data and a next start.
        // Afterwards, more pages remain only while the previous page had data and the next start
        // keeps advancing. isRefresh carries the base's isLoadMore flag, true for a later page.
        val prevPage = if (isRefresh) lastPage else null
        // For a first page, nextStart 30 with 30 items gives true, while nextStart 0 gives false
        // even with items.
        hasMore = if (prevPage == null) {
            (data.response?.nextStart ?: 0) > 0 && ((data.response?.datalist?.size ?: 0) > 0)
        } else (prevPage?.nextStart ?: 0) > 0 && ((prevPage?.datalist?.size ?: 0) > 0) && ((prevPage?.nextStart
            ?: 0) < (data.response?.nextStart ?: 0))
        Logger3.log(
            TAG,
            "createCells()",
            hasMore,
            lastPage?.nextStart,
            lastPage?.datalist?.size,
            data.response?.nextStart
        )
        // Stored only after the comparison above has read the old page. A null response clears it,
        // so loadMoreParam then returns null.
        lastPage = data.response

        var index = 0
        data.response?.datalist?.forEach {
            // A date label precedes the first record and every record whose day differs from the
            // previous one; records on days A, A, B give label, record, record, label, record.
            // createtime is in seconds, so it is scaled to milliseconds.
            val isTheSameDay =
                index > 0 && DateUtil3.isSameDay(
                    it.createtime * 1000L,
                    data.response!!.datalist!![index - 1].createtime * 1000L
                )
            if (!isTheSameDay) {
                val labelDate = formatDateLabel(it.createtime * 1000L)
                cells.add(TextCell(labelDate))

            }
            cells.add(RecordCell(RecordDeduplicationItemData(it)))
            index++
        }
        return cells
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): DeduplicationPageQuery? {
        if (lastPage != null) {
            val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
            // Resumes at the last response's nextStart, or 0 when that is absent.
            req.start = lastPage?.nextStart ?: 0
            req.limit = 30
            req.status = 1
            req.gettype = 1
            // Uses the same request fields and query value as refreshParam, so later pages
            // continue the same listing.
            return DeduplicationPageQuery(req, 1, isTimeFilterActive())
        }
        return null
    }

    override fun refreshParam(): DeduplicationPageQuery {
        val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
        req.start = 0
        req.limit = 30
        req.status = 1
        req.gettype = 1
        return DeduplicationPageQuery(req, 1, isTimeFilterActive())
    }

    fun bindCellViews(
        data: RecordDeduplicationItemData,
        contentTv: TextView,
        timeTv: TextView,
        creatorTv: TextView,
        senderStateTv: TextView
    ) {
        val sender = data.item.memberlist.list.getOrNull(0)?.let { ConversationManager2.getInstance().getUserAbstractFromCache(it.vid) }
        // A count above 1 picks the plural text with the count, and 0 or 1 picks the single one.
        // The sender is the first member from the cache, shown as an empty name when uncached or
        // when the list is empty.
        if (data.item.removeCustomerCnt > 1){
            contentTv.text = BaseStringUtil.getString(StringRes8.dedup_record_removed_customers_multi,sender?.displayName?:"",data.item.removeCustomerCnt)
        }else{
            contentTv.text = WwUtil.getFormattedString(StringRes8.dedup_record_removed_customers_single,sender?.displayName?:"")
        }
        timeTv.text = DateUtil3.formatTime("HH:mm", data.item.createtime * 1000L)
        // This list shows neither the creator nor the sender state line.
        creatorTv.visibility = View.GONE
        senderStateTv.visibility = View.GONE
    }

    override fun setupTabs() {
        super.setupTabs()
        val tabs: SwitchTab = requireView().findViewById(IdRes6.switch_tab)
        // Hides the switch tab after the base setup, so this list shows no tab bar.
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
        // The creator and every member vid are refreshed in one call; duplicates are kept.
        userIds.add(data.item.createid)
        for (item in data.item.memberlist.list) {
            userIds.add(item.vid)
        }
        // Rebind once the user info has been refreshed, if the views still show this record
        contentTv.tag = data
        ConversationManager2.getInstance().updateUsers(
            userIds,
            UserSceneType(24, 0L),
            object : IGetUserByIdCallback {
                override fun onResult(code: Int, users: Array<out User>?) {
                    if (contentTv.tag !== data) return
                    bindCellViews(data, contentTv, timeTv, creatorTv, senderStateTv)
                }
            })
        // Bind immediately from the cache. The callback above binds again whatever its result
        // code, while the views still show this record.
        bindCellViews(data, contentTv, timeTv, creatorTv, senderStateTv)
    }

    override fun openRecordDetail(item: WwCrmRoom.RoomDeduplicationItem) {
        val param = CustomerDeduplicationRoomCustomerListFragment.Param()
        // The record's key, converted to UTF-8 text, and its createtime identify the record for
        // the customer list screen.
        param.deduplicationStrKey = item.strKey.toUtf8String()
        param.currIdentity = 1
        param.roomOwner = 0L
        param.status = 1
        param.createTime = item.createtime

        val intent = CustomerDeduplicationRoomCustomerListFragment.createIntent(activity,param,null)
        startActivity(intent)
    }
}
