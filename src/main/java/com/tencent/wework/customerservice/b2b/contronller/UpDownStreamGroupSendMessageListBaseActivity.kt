/*
 * Shared base for screens listing B2B mass-message send records page by page, with subclasses
 * choosing the record filter type and whether tabs are shown. loadData requests the first page
 * from cursor 0 and loadMoreData continues from mNextKey; both pass successful responses through
 * convertRecords, which stores the next cursor and wraps each record for the list. The sender
 * filter opens a contact selector, keeps the chosen users and departments for preselection, and
 * hands them to onMembersSelected. Date filter changes only report statistics here, and two switch
 * tabs route taps to selectFirstTab or selectSecondTab.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.app.Activity
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendListBaseActivity
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DrawableRes7
import unnamed.Logger3
import unnamed.StringRes8

abstract class UpDownStreamGroupSendMessageListBaseActivity :
    CustomerServiceGroupSendListBaseActivity() {

    /**
     * Paging cursor taken from the most recent successful response; it is written only in
     * convertRecords and stays 0 until the first page arrives.
     */
    private var mNextKey = 0L
    override fun loadData() {
        WwCustomer.B2BGetMassMsgRecordListReq().apply {
            filterInfo = mFilterCondition
            // Page size is fixed at 20 for both the first page and later pages.
            limit = 20
            // A fresh load always asks from cursor 0. The last onDataLoaded flag is false here
            // and true in loadMoreData.
            nextKey = 0
            // The subclass decides which records are fetched; the shown subclasses use 0 for all
            // records and 1 for the personal list.
            type = getFilterType()
        }.let { req ->
            Logger3.log(CommonActivity.TAG, "loadData", req)
            CustomerServiceToolService.getService().CommonFetchB2BMessageList(
                req,
                object : CustomerServiceToolService.CommonFetchB2BMessageListCallback {
                    override fun onResult(
                        errorCode: Int,
                        errMsg: String?,
                        rsp: WwCustomer.B2BGetMassMsgRecordListRsp?
                    ) {
                        // On a non-zero errorCode or a null rsp, onDataLoaded is never called and
                        // the cursor is not touched.
                        if (errorCode == 0) {
                            // hasMore is inverted into the end-of-data flag, so a response with
                            // hasMore false tells the list that no more pages exist.
                            rsp?.let {
                                convertRecords(it).let { items ->
                                    onDataLoaded(errorCode, items, !it.hasMore, false)
                                }
                            }
                        }
                    }
                }

            )
        }
    }

    /**
     * Continues from the stored cursor; if no response has been received yet, mNextKey is still 0
     * and this request asks for the same page as a fresh load.
     */
    override fun loadMoreData() {
        WwCustomer.B2BGetMassMsgRecordListReq().apply {
            filterInfo = mFilterCondition
            limit = 20
            nextKey = mNextKey
            type = getFilterType()

        }.let { req ->
            Logger3.log(CommonActivity.TAG, "loadMoreData", req)
            CustomerServiceToolService.getService().CommonFetchB2BMessageList(
                req,
                object : CustomerServiceToolService.CommonFetchB2BMessageListCallback {
                    override fun onResult(
                        errorCode: Int,
                        errMsg: String?,
                        rsp: WwCustomer.B2BGetMassMsgRecordListRsp?
                    ) {
                        if (errorCode == 0) {
                            rsp?.let {
                                // The trailing true marks these items as an appended page, unlike
                                // the false passed by loadData.
                                convertRecords(it).let { items ->
                                    onDataLoaded(errorCode, items, !it.hasMore, true)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Left empty, so these screens never fetch a send-list count.
     */
    override fun fetchSendListCount() {
    }

    override fun getEmptyHintResId(): Int {
        return StringRes8.up_down_stream_group_send_empty
    }


    /**
     * Side effect: mNextKey is updated here, before mapping, so every successful response advances
     * the cursor for the next loadMoreData. mapNotNull never drops anything because each lambda
     * returns a non-null item, so the output has one entry per record.
     */
    fun convertRecords(rsp: WwCustomer.B2BGetMassMsgRecordListRsp): List<CustomerManageDefine.GroupSendListCommonItem> {
        mNextKey = rsp.nextKey

        return rsp.msgList.mapNotNull { record ->
            record.apply {
                /**
                 * The response's record objects themselves are modified, not copies of them.
                 */
                sendtype = 1
            }.let { data ->
                CustomerManageDefine.GroupSendListCommonItem(data, 2).apply {
                    isB2B = true

                    // Only the filter-type-0 list marks items as all-records; for example the
                    // personal list (type 1) leaves the flag unset.
                    if (getFilterType() == 0) {
                        isAllRecords = true
                    }
                }
            }
        }
    }


    override fun getAllTabTitle(): String {
        return WwUtil.getString(StringRes8.up_down_stream_group_send_sender)
    }

    /**
     * Maps a logical index to a tab position: 0 goes to tab 0, 1 to tab 1 and 2 also to tab 1. A
     * missing tab or a view of another type is skipped without error.
     */
    override fun setTabTitle(index: Int, title: String) {
        // index 2 is shown on the second tab
        mSwitchTab.getTabAt(if (index == 2) 1 else index)
            ?.let { view ->
                if (view is EnterpriseCustomerSwitchTabView) {
                    view.setTitle(title, DrawableRes7.icon_switch_tab_indicator)
                }
            }
    }

    /**
     * Opens a multi-select contact picker that allows both users and departments, with search, and
     * preselects what was chosen last time.
     */
    override fun showMemberSelector() {

        SS.report(
            79506168,
            "chains_mass_all_records_list_fliter_sender",
            1
        )

        CommonSelectFragment_CommonSelectParams().apply {
            selectType = 124
            isMultiSelect = true
            multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
            enableSearch = true
            selectFilter = 64
            indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal
            allowSelectDepartment = true
            allowSelectUser = true
            keepSelectedItems = true
            actionBarTitleType = 2
            title = getMemberSelectTitle()
            // Preselection lists users first, then departments, both taken from the previous
            // confirmed selection.
            selectedItems = ArrayList<IContactItem>().apply {
                addAll(mUserList)
                addAll(mDepartList)
            }.toTypedArray()
        }.let { param ->
            WwUtil.startActivity(
                this,
                ContactSelectRouter.getInstance().obtainIntent(this, param, object :
                    ContactSelectCallback2 {
                    override fun onSelectReulst(
                        activity: Activity,
                        isCanceled: Boolean,
                        result: Array<out IContactItem>
                    ) {

                        // A cancelled pick leaves the stored selection and the current filter
                        // unchanged.
                        if (isCanceled) return

                        val userList = ArrayList<IContactItem>()
                        val departList = ArrayList<IContactItem>()
                        val userIds = ArrayList<Long>()
                        val departIds = ArrayList<Long>()

                        // type 1: user, type 2: department
                        result.forEach { item ->
                            if (item.type == 1) {
                                userList.add(item)
                                userIds.add(item.itemId)
                            } else if (item.type == 2) {
                                departIds.add(item.itemId)
                                departList.add(item)
                            }
                        }
                        // The stored lists are replaced, not merged, so the next picker opens with
                        // exactly this result; items whose type is neither 1 nor 2 are dropped
                        // from both.
                        mUserList = userList
                        mDepartList = departList

                        onMembersSelected(
                            userList,
                            departList,
                            userIds,
                            departIds
                        )

                    }
                })
            )
        }
    }

    /**
     * Only reports the length of the chosen range as an inclusive day count: (end − start) / 86400
     * + 1, so a range of 0 to 172800 reports 3 and a range within one 86400 block reports 1.
     */
    override fun onTimeRangeChanged(timeRange: WwCustomer.TimeRange) {

        SS.report(
            79506168,
            "chains_mass_all_records_list_fliter_date_d",
            (timeRange.endTime - timeRange.startTime) / 86400 + 1
        )
    }

    override fun getAllDateText(): String {
        return WwUtil.getString(StringRes8.up_down_stream_group_send_custom)
    }

    override fun onDateModeChanged(dateOption: Int) {
        // Options 2, 3 and 4 each report their own event; any other option reports nothing.
        when (dateOption) {
            2 -> {
                SS.report(
                    79506168,
                    "chains_mass_all_records_list_fliter_date_a",
                    1
                )
            }

            3 -> {
                SS.report(
                    79506168,
                    "chains_mass_all_records_list_fliter_date_b",
                    1
                )
            }

            4 -> {
                SS.report(
                    79506168,
                    "chains_mass_all_records_list_fliter_date_c",
                    1
                )
            }

            else -> {

            }
        }
    }


    override fun openCorpDetail(itemData: CustomerManageDefine.GroupSendListCommonItem) {

        // The record data is copied into the detail parameter with setData, so the detail screen
        // gets the same record that the list item holds.
        UpDownStreamGroupSendDetailActivity.start(
            this,
            CustomerServiceGroupSendCorpDetailActivity.Param().apply {
                setData(itemData.data)
            })

    }

    override fun initSwitchTab() {
        // Two tabs are created: index 0 for the sender view and index 1 for the mine view, with
        // the same indicator drawable on both.
        arrayOf(EnterpriseCustomerSwitchTabView(this), EnterpriseCustomerSwitchTabView(this)).apply {
            get(0).apply {

                setTabIndex(0)
                setTitle(
                    WwUtil.getString(StringRes8.up_down_stream_group_send_sender),
                    DrawableRes7.icon_switch_tab_indicator
                )
            }

            get(1).apply {
                setTabIndex(1)
                setTitle(
                    WwUtil.getString(StringRes8.up_down_stream_group_send_mine),
                    DrawableRes7.icon_switch_tab_indicator
                )
            }
        }.let { tabs ->
            mSwitchTab.setTabView(tabs)
            mSwitchTab.addListener(object : SwitchTab.TabChangeListener {
                // Double taps are ignored.
                override fun onTabDoubleTaped(index: Int) {
                }

                override fun onTabChanged(preIndex: Int, index: Int) {
                    when (index) {
                        0 -> {
                            selectFirstTab()
                        }

                        1 -> {
                            selectSecondTab()
                        }

                        else -> {
                        }
                    }
                }

                // A repeated tap on the current tab runs the same select method as switching to
                // it, which re-applies that tab.
                override fun onTabRepeatedTaped(index: Int) {
                    when (index) {
                        0 -> {
                            selectFirstTab()
                        }

                        1 -> {
                            selectSecondTab()
                        }

                        else -> {
                        }
                    }
                }
            })
        }
    }

}
