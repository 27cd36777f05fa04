/*
 * Shows a list of personal combined mass messages, queried with filter type 1 and shown without
 * tabs. Loads and paging follow the usual pattern: the first page starts from an empty cursor and
 * replaces the list, and later pages continue from mLastMsgListData and append. Before anything
 * loads, shouldLoadOnCreate checks three conditions. If the user is not an enterprise admin, is
 * not a customer server and customer service is not enabled, it shows an empty view, hides the
 * list and tabs, and returns false. Tapping an item opens one of three detail screens, chosen by
 * conversation type and send type.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCallback
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import unnamed.CustomerServiceStatus
import unnamed.EnterpriseCustomerManageEngine
import unnamed.R
import unnamed.ViewUtil

class AllPersonalCombineMassMessageListActivity : CustomerServiceGroupSendListBaseActivity() {

    companion object {

        /**
         * Stores the param under the literal key "extra_key_param", which differs from the key the
         * all-combine list uses. This class never reads the param itself.
         */
        @JvmStatic
        fun createIntent(context: Context, param: Parcelable): Intent {
            val intent = Intent()
            intent.setClass(context, AllPersonalCombineMassMessageListActivity::class.java)
            intent.putExtra("extra_key_param", param)
            return intent
        }
    }

    override fun fetchSendListCount() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType, this.mFilterCondition, createEmptyMsgListData(), 20, object : GroupSendListCallback {
                    override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                        this@AllPersonalCombineMassMessageListActivity.onDataLoaded(errorCode, items, hasData, false)
                    }
                })
    }

    /**
     * Uses the same routing as the all-combine list, but sets no mFromPage on any branch.
     */
    override fun openCorpDetail(itemData: GroupSendListCommonItem) {
        val data = itemData.data
        if (data.conversationType == 0) {
            val param = CustomerServiceGroupSendCorpDetailActivity.Param()
            param.setData(data)
            CustomerServiceGroupSendCorpDetailActivityV3.start(this, param)
        } else {
            val param = GroupManagementGroupSendDetail_Param()
            param.setData(data)
            if (data.sendtype == 1) {
                GroupManagementPersonalGroupSendDetailActivity.start(this, param)
            } else {
                GroupManagementEnterpriseGroupSendDetailActivity.start(this, param)
            }
        }
    }

    override fun initTopBar() {
        super.initTopBar()
        this.topBar.setDefaultStyle(R.string.mass_message_list_title)
    }

    /**
     * Fetches the first page of 20 from an empty cursor, replacing the list.
     */
    override fun loadData() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType, this.mFilterCondition, createEmptyMsgListData(), 20, object : GroupSendListCallback {
                    override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                        this@AllPersonalCombineMassMessageListActivity.onDataLoaded(errorCode, items, hasData, false)
                    }
                })
    }

    /**
     * Fetches the next page from mLastMsgListData and appends it.
     */
    override fun loadMoreData() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType, this.mFilterCondition, mLastMsgListData, 20, object : GroupSendListCallback {
                    override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                        this@AllPersonalCombineMassMessageListActivity.onDataLoaded(errorCode, items, hasData, true)
                    }
                })
    }

    override fun getFilterType(): Int {
        return 1
    }

    /**
     * Loading is blocked only when all three checks fail: not admin, not a customer server, and
     * customer service disabled. Any one of them passing lets the base class load.
     */
    override fun shouldLoadOnCreate(): Boolean {
        val isAdmin = IEnterpriseMgr.get().isCurrentEnterpriseAdmin
        if (!isAdmin && !EnterpriseCustomerManageEngine.isSelfCustomerServer2() && !CustomerServiceStatus.isCustomerServiceEnabled) {
            ViewUtil.setVisibleOrGone(initEmptyView(), true)
            ViewUtil.setVisibleOrGone(this.mRecyclerView, false)
            ViewUtil.setVisibleOrGone(this.mSwitchTab, false)
            return false
        }
        return true
    }

    /**
     * Sets the stub's layout resource before inflateNow, because the image and text setters that
     * follow act on the inflated views. The stub is stored in mEmptyView, and the later !! calls
     * depend on findViewById having found it.
     */
    fun initEmptyView(): EmptyViewStub {
        this.mEmptyView = this.findViewById(R.id.empty_view) as EmptyViewStub
        this.mEmptyView!!.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
        this.mEmptyView!!.inflateNow()
        this.mEmptyView!!.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.personal_mass_message_empty_image)
        this.mEmptyView!!.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(R.string.personal_mass_message_empty_text))
        this.mEmptyView!!.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
        this.mEmptyView!!.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(R.string.personal_mass_message_empty_action))
        return this.mEmptyView as EmptyViewStub
    }

    /**
     * Hides the filter tabs for this list.
     */
    override fun shouldShowTabs(): Boolean {
        return false
    }

    override fun logTag(): String {
        return "AllPersonalCombineMassMessageListActivity"
    }
}
