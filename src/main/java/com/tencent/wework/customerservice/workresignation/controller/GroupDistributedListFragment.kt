/*
 * Shows a paged list of on-duty group handover records, with a date header cell before each new
 * day. The list framework calls refreshParam or loadMoreParam to build requests of up to 50
 * records for the id from getGroupId. preProcessResp saves the response cursor in pageBuff before
 * the base class handles the data. createCells then turns the records into header and item cells,
 * and checkNoMore stops paging once the server reports the end. pageBuff is state shared between
 * responses and the next load-more request, so each next page depends on the last response stored.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.workresignation.cells.GroupDistributedCell
import com.tencent.wework.customerservice.workresignation.vm.GroupDistributedDetailViewModel
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.jvm.JvmStatic
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.DataWrapper2
import unnamed.DateUtil2
import unnamed.EnterpriseMgrProvider
import unnamed.GetOnjobSucceedServiceRecordWrapper
import unnamed.GroupDistributedListReq
import unnamed.GroupSendViewModel
import unnamed.Logger3
import unnamed.NormalData
import unnamed.StringRes8
import unnamed.TextItemCell
import unnamed.AccountProvider

//在岗转群接替记录
class GroupDistributedListFragment : EasyListFragment<GroupDistributedListReq , GetOnjobSucceedServiceRecordWrapper> () {

    /**
     * Cursor taken from the last NormalData response; it starts empty and loadMoreParam sends it
     * so the next page continues after the previous one.
     */
    private var pageBuff :ByteArray = ByteArray(0)
    /**
     * One listener shared by every item cell; it opens a list backed by
     * GroupDistributedDetailViewModel and hands it the tapped item, and does nothing while the
     * fragment has no activity.
     */
    val customerCellClickListener = object : GroupDistributedCell.OnItemClickListener {
        override fun onItemClick(data: GroupDistributedCell.GroupDistributedDataItem, v : View) {
            activity?.let {
                CommonDataListFragment.start(it, GroupDistributedDetailViewModel::class.java) {
                    data
                }
            }
        }
    }

    /**
     * Records are taken in response order; a header is added whenever a record falls on a
     * different day than the one before it, and lastTime starts at 0 on every call, so days are
     * compared only within this page.
     */
    override fun createCells(data: GetOnjobSucceedServiceRecordWrapper, isRefresh: Boolean): MutableList<BaseCell<*>> {
        val list = mutableListOf<BaseCell<*>> ()
        var lastTime = 0L
        data.response.records?.forEach {
            // shiftTime is in seconds and is multiplied by 1000 to get milliseconds; only a page's
            // first record can get the "today" header, because lastTime is nonzero after it.
            if (lastTime == 0L && DateUtil2.isTodayMillis(it.record.shiftTime * 1000 ) ) {
                list.add(TextItemCell(WwUtil.getString(StringRes8.today)))
            } else if (!DateUtil2.isSameDay(lastTime, it.record.shiftTime * 1000 ) ) {
                var month = DateUtil2.formatCustom("yyyy-MM-dd" , it.record.shiftTime * 1000 )
                // Example: a date in the current year shows as "MM-dd", while one from an earlier
                // year keeps the full "yyyy-MM-dd".
                if (DateUtil2.isInCurrentYear( it.record.shiftTime * 1000 ) ) {
                    month = DateUtil2.formatCustom("MM-dd" , it.record.shiftTime * 1000 )
                }
                list.add(TextItemCell(month))
            }
            // Remembered in milliseconds for the same-day check on the next record.
            lastTime = it.record.shiftTime * 1000
            val item = GroupDistributedCell.GroupDistributedDataItem().apply {
                mIsSelected = false
                roomInfos = it
            }
            val cell = GroupDistributedCell(item)
            cell.setOnItemClickListener(customerCellClickListener)
            list.add(cell)
        }
        return list
    }

    /**
     * Starts at 0, takes the default owner admin group's id when it exists and is nonzero, then
     * replaces it with the corpId for a current enterprise admin, so admin status wins; returns 0
     * when neither applies.
     */
    private fun getGroupId () : Long {
        var groupId : Long = 0
        val defaultData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        if (defaultData != null && defaultData.groupId != 0L) {
            groupId = defaultData.groupId
        }
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            groupId = AccountProvider.get().corpId
        }
        return groupId
    }

    /**
     * Requests the next 50 records with the stored cursor; scrollDirection does not change the
     * request.
     */
    override fun loadMoreParam(scrollDirection : LoadMoreDirection): GroupDistributedListReq? {
        val request = CustomerCgi.GetOnjobSucceedServiceRecordReq().apply {
            batchLimit = 50
            groupId = getGroupId()
            pageBuff = this@GroupDistributedListFragment.pageBuff
        }
        return GroupDistributedListReq(request)
    }

    /**
     * The empty-state text uses the education wording for education-industry corps and the general
     * wording otherwise.
     */
    private fun refreshEmptyCell () {
        emptyCell.configure {
            var descText : String = BaseStringUtil.getString(StringRes8.group_distributed_empty_desc)
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                descText = WwUtil.getString(StringRes8.group_distributed_empty_desc_education)
            }
            setDescText(descText)
        }
    }

    override fun initTopBar(topBar: TopBarView) {
        super.initTopBar(topBar)
        topBar.visibility = View.GONE
    }

    override fun initView(mainView: View) {
        super.initView(mainView)
        refreshEmptyCell()
    }

    override fun initViewModel(): EasyViewModel<GroupDistributedListReq , GetOnjobSucceedServiceRecordWrapper> {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        return ViewModelProvider(this).get(GroupSendViewModel::class.java) as EasyViewModel<GroupDistributedListReq, GetOnjobSucceedServiceRecordWrapper>
    }

    /**
     * Resets the stored cursor and asks for the first page directly; nothing is sent while the
     * view model is not yet initialized.
     */
    fun refreshPageData2 () {
        Logger3.info(TAG, "GroupDistributedListFragment refreshPageData() ...")
        val req = CustomerCgi.GetOnjobSucceedServiceRecordReq().apply {
            batchLimit = 50
            groupId = getGroupId()
            pageBuff = ByteArray(0)
            // Inside apply, this.pageBuff is the request's field, so this line copies the empty
            // cursor into the fragment's field.
            this@GroupDistributedListFragment.pageBuff = this.pageBuff
        }
        if ( viewModelIsInitialized() ) {
            viewModel.requestData (
                GroupDistributedListReq(req)
            )
        }
    }

    /**
     * Refresh sends an empty cursor, so the list starts again from the first page.
     */
    override fun refreshParam (): GroupDistributedListReq {
        val request = CustomerCgi.GetOnjobSucceedServiceRecordReq().apply {
            batchLimit = 50
            groupId = getGroupId()
            pageBuff = ByteArray(0)
        }
        return GroupDistributedListReq(request)
    }

    /**
     * Only a NormalData result updates the cursor; other wrappers leave the previous cursor in
     * place, and the return value comes from the base class.
     */
    override fun preProcessResp (easyData: DataWrapper2<GetOnjobSucceedServiceRecordWrapper>): Boolean {
        (easyData as? NormalData<*>)?.let {
            pageBuff = (it.data as GetOnjobSucceedServiceRecordWrapper).response.pageBuff
        }
        return super.preProcessResp(easyData)
    }

    override fun checkNoMore(data: GetOnjobSucceedServiceRecordWrapper, isRefresh: Boolean, scrollDirection : LoadMoreDirection): Boolean {
        // Paging stops only on the server's isEnd flag, for refresh and load-more alike.
        return data.response.isEnd
    }

    override fun onDestroyView () {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "GroupDistributedListFragment"
        /**
         * Lets Java callers use GroupDistributedListFragment.newInstance(); the fragment takes no
         * arguments.
         */
        @JvmStatic
        fun newInstance () : Fragment {
            return GroupDistributedListFragment()
        }
    }
}
