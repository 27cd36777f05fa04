/*
 * Shows a paged, day-grouped list of the enterprise's deduplication records, hosted in
 * BaseContentActivity through createIntent. refreshParam and loadMoreParam build page requests
 * from the current filters: the first starts at 0, the second continues from lastResponse's
 * nextStart. createCells turns each response into day headers and record cells, updates hasMore
 * for checkNoMore and stores the response for the next page. bindRecordCell fills a row from the
 * user cache at once, asks for fresh user data and rebinds if the row still shows that record.
 * Tapping a record opens one of two screens depending on its type.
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
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CustomerGroupDeDuplicationRecordListRsp
import unnamed.DateUtil3
import unnamed.DeduplicationPageQuery
import unnamed.IdRes6
import unnamed.Logger3
import com.tencent.wework.common.utils.WwUtil as ResourceUtil
import unnamed.StringRes8
import unnamed.AccountProvider

class CustomerGroupDeDuplicationEnterpriseAllRecordListFragment : EnterpriseCustomerGroupDeDuplicationRecordListFragment() {
    companion object {
        const val TAG = "CustomerGroupDeDuplicationEnterpriseAllRecordListFragment"

        /**
         * Intent包装。
         *
         * @param activity 上下文
         * @return 启动Intent
         */
        @JvmStatic
        fun createIntent(activity: Activity?): Intent {
            // The host activity reads the "fragment_class" extra to know which fragment to show,
            // so this class name must stay in step with the class.
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class",
                    CustomerGroupDeDuplicationEnterpriseAllRecordListFragment::class.java.name)
            return intent
        }
    }

    /**
     * Latest page received: createCells reads its nextStart to judge progress, and loadMoreParam
     * uses it as the cursor for the next request.
     */
    var lastResponse: CrmRoomCgi.GetDeduplicationDataByPageRsp? = null

    /**
     * Set by createCells for each page; checkNoMore returns its negation.
     */
    var hasMore = false

    init {
        // Set in init so the base list offers load-more paging.
        enableLoadMore = true
    }

    override fun setupTopBar() {
        topBarView.setDefaultStyle(ResourceUtil.getString(StringRes8.enterpriseAllRecordTitle))
    }

    override fun checkNoMore(data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return !hasMore;
    }

    override fun createCells(
        data: CustomerGroupDeDuplicationRecordListRsp,
        isRefresh: Boolean
    ): MutableList<BaseCell<*>> {
        val cells = ArrayList<BaseCell<*>>()

        // Elvis binds tighter than comparison, so each term is (value ?: 0) compared. More pages
        // exist only if this page has rows and its nextStart moved past the previous page's (or
        // past 0 on a refresh). isRefresh carries the base's isLoadMore flag, true for a later
        // page. It must run before lastResponse is overwritten.
        val prevStart = if (isRefresh) lastResponse?.nextStart ?: 0 else 0
        hasMore = data.response?.datalist?.size ?: 0 > 0
                && data.response?.nextStart ?: 0 > prevStart
        Logger3.info(TAG, "createCells()", hasMore, lastResponse?.nextStart,
            lastResponse?.datalist?.size, data.response?.nextStart)
        lastResponse = data.response

        // Records are compared with their predecessor in list order, so a header appears wherever
        // the day changes between neighbours. This relies on the server returning them grouped by
        // day.
        data.response?.datalist?.forEachIndexed { index, item ->
            val isSameDay = if (index > 0) {
                // createtime is in seconds and is multiplied by 1000 for millisecond APIs, e.g. 90
                // becomes 90000.
                DateUtil3.isSameDay(item.createtime * 1000L, data.response?.datalist?.get(index - 1)?.createtime!! * 1000L)
            } else false

            // A date header starts each new day
            if (!isSameDay) {
                val label = formatDateLabel(item.createtime * 1000L)
                cells.add(TextCell(label))
            }

            val viewData = RecordDeduplicationItemData(item)
            cells.add(RecordCell(viewData))
        }

        // The switch tab stays visible while a filter is active even with no rows, so the user can
        // still change a filter that matched nothing.
        setSwitchTabVisible(cells.isNotEmpty() || hasActiveFilter())

        return cells
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): DeduplicationPageQuery? {
        // With no page received yet there is no cursor to continue from, so no load-more request
        // is built.
        val lastResponse = lastResponse ?: return null
        val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
        // Continues from the server-given cursor rather than counting rows already shown.
        req.start = lastResponse.nextStart
        req.limit = 30
        req.status = 2
        req.gettype = getRecordFilterType()
        req.creator = getFilterUsersAndParties()
        req.timeRange = getTimeRange()
        req.isGetRemoved = true

        // Shares its filter values with refreshParam; only the start differs.
        return DeduplicationPageQuery(req, 2, isTimeFilterActive())
    }

    override fun refreshParam(): DeduplicationPageQuery {
        val req = CrmRoomCgi.GetDeduplicationDataByPageReq()
        // Any refresh, including one after a filter change, starts again from the first page.
        req.start = 0
        req.limit = 30
        req.status = 2
        req.gettype = getRecordFilterType()
        req.creator = getFilterUsersAndParties()
        req.timeRange = getTimeRange()
        req.isGetRemoved = true

        return DeduplicationPageQuery(req, 2, isTimeFilterActive())
    }

    private fun bindCellViews(c: RecordDeduplicationItemData,
        contentTv: TextView,
        timeTv: TextView,
        creatorTv: TextView,
        senderStateTv: TextView) {
        val mgr = ConversationManager2.getInstance()
        // The content line names only the first entry of removeList, looked up in the local user
        // cache. A name that is not cached yet shows as empty until the refresh callback rebinds
        // the row.
        val dom = mgr.getUserAbstractFromCache(c.item.memberlist.removeList.get(0).vid)
        // Above one removed customer, the count is shown along with the name; otherwise only the
        // name.
        if (c.item.removeCustomerCnt > 1) {
            contentTv.text = ResourceUtil.getString(StringRes8.removedCustomersContent, dom?.displayName ?: "", c.item.removeCustomerCnt)
        } else {
            contentTv.text = WwUtil.formatString(StringRes8.removedCustomerContent, dom?.displayName ?: "")
        }

        timeTv.text = DateUtil3.formatTime("HH:mm", c.item.createtime * 1000L)

        when {
            // The creator is shown as a fixed self label when it is the current account; otherwise
            // it is the cached display name, or empty.
            AccountProvider.getInstance().isSelf(c.item.createid) -> creatorTv.text = WwUtil.getString(StringRes8.creatorSelf)
            else -> {
                val domAdmin = mgr.getUserAbstractFromCache(c.item.createid)
                creatorTv.text = domAdmin?.displayName ?: ""
            }
        }

        when {
            // Types 2 and 1 each get their own state label; any other type hides it.
            c.item.type == 2 -> {
                senderStateTv.setTextColor(WwUtil.getColor(ColorRes9.stateText))
                senderStateTv.text = WwUtil.getString(StringRes8.groupRecordState)
                senderStateTv.visibility = View.VISIBLE
            }
            c.item.type == 1 -> {
                senderStateTv.setTextColor(WwUtil.getColor(ColorRes9.stateText))
                senderStateTv.text = WwUtil.getString(StringRes8.customerRecordState)
                senderStateTv.visibility = View.VISIBLE
            }
            else -> senderStateTv.visibility = View.GONE
        }
    }

    private fun setSwitchTabVisible(visible: Boolean) {
        // Needs the fragment's view to exist, so this may only run while the view is created.
        val switchTab = view!!.findViewById<SwitchTab>(IdRes6.switch_tab)
        switchTab.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun bindRecordCell(
        cellItemView: View,
        data: RecordDeduplicationItemData,
        contentTv: TextView,
        timeTv: TextView,
        creatorTv: TextView,
        senderStateTv: TextView
    ) {
        // Collects the creator and every removed member, the ids that bindCellViews looks up in
        // the cache.
        val uinList = ArrayList<Long>()
        uinList.add(data.item.createid)
        data.item.memberlist.removeList.forEach {
            uinList.add(it.vid)
        }
        // Rebind once the user info has been refreshed, if the views still show this record
        contentTv.tag = data
        val callback = IGetUserByIdCallback { _, _ ->
            if (contentTv.tag === data) {
                bindCellViews(data, contentTv, timeTv, creatorTv, senderStateTv)
            }
        }
        ConversationManager2.getInstance()
                .updateUsers(uinList, UserSceneType(24, 0), callback)
        // Binds at once with whatever the cache holds. The callback repeats this after the update.
        bindCellViews(data, contentTv, timeTv, creatorTv, senderStateTv)
    }

    override fun openRecordDetail(item: WwCrmRoom.RoomDeduplicationItem) {
        // Type 2 records open the group record detail; every other type opens the customer list
        // for the record, keyed by its strKey decoded from UTF-8.
        if (item.type == 2) {
            val intent = CustomerGroupDeduplicationRecordDetailFragment.createIntent(
                    activity, item, 2)
            WwUtil.startActivity(activity, intent)
        } else {
            val param = CustomerDeduplicationRoomCustomerListFragment.Param().apply {
                this.deduplicationStrKey = item.strKey.toUtf8String()
                this.currIdentity = 1
                this.roomOwner = 0
                this.status = 1
                this.createTime = item.createtime
            }
            startActivity(CustomerDeduplicationRoomCustomerListFragment.createIntent(activity, param, null))
        }
    }
}
