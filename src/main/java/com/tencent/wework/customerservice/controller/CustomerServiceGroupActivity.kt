/*
 * Shows the tag groups of one service group, or a passed-in list of corp tag groups, as a
 * read-only form of the inherited tag list screen. The two factory methods each build an intent
 * with one extra, and initData copies whichever extras are present into mServiceGroupData or
 * mData; the corp list extra also turns on corp label sync. The overrides turn off adding, sort
 * editing, tag group editing, reload on load and data updates. When label data changes, the
 * service groups are fetched again, the entry with the current id replaces the held item, and the
 * list is rebuilt.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem
import unnamed.StringResources
import unnamed.StringUtil

/**
 * 服务组规则
 */
class CustomerServiceGroupActivity : CustomerCorpTagListActivity() {

    private val TAG = "CustomerServiceGroupActivity"
    private var serviceGroupCustomerTagGroupItem: ServiceGroupCustomerTagGroupItem? = null
    private var mIsObserverCorpData: Boolean = false
    /**
     * Cached sort version where 0 means unset: getServiceSortVersion fills it lazily from the
     * item's sort.version, and updateSortVersion overwrites it.
     */
    private var mCurSortVersion = 0

    companion object {

        private const val SERVICE_GROUP = "service_group"
        private const val ALL_CORP_TAG_GRP_GROUP = "all_corp_tag_grp_group"


        @JvmStatic
        fun createServiceGroupIntent(context: Context?, serviceGroupCustomerTagGroupItem: ServiceGroupCustomerTagGroupItem): Intent {
            return Intent(context, CustomerServiceGroupActivity::class.java).apply {
                putExtra(SERVICE_GROUP, serviceGroupCustomerTagGroupItem)
            }
        }

        @JvmStatic
        fun createAllCorpTagGroupIntent(context: Context?, allCorpTagGrpListData: ArrayList<CustomerCorpTagGroupItem>): Intent {
            return Intent(context, CustomerServiceGroupActivity::class.java).apply {
                putExtra(ALL_CORP_TAG_GRP_GROUP, allCorpTagGrpListData)
            }
        }

    }

    /**
     * Yields 0 when no service group extra was passed, as with createAllCorpTagGroupIntent.
     */
    override fun getServiceGroupId(): Long = serviceGroupCustomerTagGroupItem?.serviceGroupId ?: 0

    override fun getServiceSortVersion(): Int {
            // Because 0 counts as unset, an item whose own sort version is 0 is read again on
            // every call.
            if (mCurSortVersion == 0) {
                serviceGroupCustomerTagGroupItem?.apply {
                    mCurSortVersion = sort?.version ?: 0
                }
            }
            return mCurSortVersion
        }

    /**
     * Collects the tag group names in list order, with map used only for its side effect; gives an
     * empty list when there is no item or no tag group list.
     */
    override fun getTagNameList() = ArrayList<String>().apply {
        serviceGroupCustomerTagGroupItem?.let {
            it.customerTagGroupItemList?.map {
                add(it.mTagGroupName)
            }
        }
    }

    override fun getCreateTagType() = 5

    override fun getEditTagType() = 6

    override fun createFooterItem(isGroupFooter: Boolean): ListItem {
        return ListItem().apply {
            viewType = 0
            // The group footer gets a fixed title; other footers put the service group name into a
            // format string, using the default name when the item or its name is null.
            title = if (isGroupFooter) WwUtil.t1(StringResources.groupFooterTitle)
            else WwUtil.u1(StringResources.serviceGroupFooterFormat, serviceGroupCustomerTagGroupItem?.serviceGroupName
                    ?: WwUtil.t1(StringResources.defaultServiceGroupName))
        }
    }

    override fun updateAddTagVisibility() {
        //客服组不能增加标签
        mAddGrpTagContainer.visibility = View.GONE
    }


    override fun initTopBar() {
        super.initTopBar()
        var title: String? = WwUtil.t1(StringResources.defaultTopBarTitle)
        serviceGroupCustomerTagGroupItem?.apply {
            // A null or blank name keeps the default title.
            if (!StringUtil.isBlankString(serviceGroupName ?: "")) {
                title = serviceGroupCustomerTagGroupItem?.serviceGroupName
            }
        }
        mTopbar?.setDefaultStyle(title)
    }

    override fun supportsSortEdit() = false

    override fun canEditTagGroup(isFooter: Boolean, serviceGroupId: Long): Boolean {
        return false
    }

    /**
     * Footers are hidden for super managers.
     */
    override fun shouldShowFooter(): Boolean {
        return !mIsSuperManager
    }

    /**
     * True only when the intent carried the corp tag group list extra.
     */
    override fun isCorpLabelSyncEnabled() = mIsObserverCorpData

    override fun onServiceLabelDataChanged() {//重新拉取服务组，找到当前服务组后重置列表数据
        fetchServiceGroups(object : ServiceGroupsCallback {
            override fun onServiceGroupsLoaded(data: ArrayList<ServiceGroupCustomerTagGroupItem>) {
                // If no fetched group has the current id, nothing changes and the old list stays.
                findSameGroupItem(data)?.let {
                    serviceGroupCustomerTagGroupItem = it
                    // Both lists are cleared, so any corp tag data in mData is dropped and only
                    // the reloaded service group is shown.
                    mData.clear()
                    mServiceGroupData.clear()
                    mServiceGroupData.add(serviceGroupCustomerTagGroupItem)
                    refreshList()
                }
            }
        })

    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The two extras are checked independently, so an intent carrying both fills both lists.
        intent?.takeIf { it.hasExtra(SERVICE_GROUP) }?.let { intent ->
            serviceGroupCustomerTagGroupItem =
                    intent.getParcelableExtra<ServiceGroupCustomerTagGroupItem>(SERVICE_GROUP)
            mServiceGroupData.add(serviceGroupCustomerTagGroupItem)
        }

        intent?.takeIf { it.hasExtra(ALL_CORP_TAG_GRP_GROUP) }?.let { intent ->
            mIsObserverCorpData = true
            // A missing or null list adds nothing.
            mData.addAll(intent.getParcelableArrayListExtra<CustomerCorpTagGroupItem>(ALL_CORP_TAG_GRP_GROUP)
                    ?: ArrayList())
        }
    }

    override fun updateSortVersion(version: Int) {
        mCurSortVersion = version
    }

    override fun initView() {
        super.initView()
        // The lists were filled in initData and shouldReloadOnLoad is false, so the list is drawn
        // here straight from that data.
        refreshList()
    }

    override fun shouldReloadOnLoad() = false
    override fun isDataUpdateDisabled() = true

    override fun setTopbarAddButtonVisibility(visibility: Int) {      //超级管理员且列表数量大于 1
        // Shown only for a super manager whose current group has more than one tag group: size 2
        // gives VISIBLE, size 1 or no item gives GONE; the visibility argument is not used.
        mTopbar?.getButton(8)?.apply {
            val hasServiceGroup = (serviceGroupCustomerTagGroupItem?.customerTagGroupItemList?.size
                    ?: 0) > 1
            this.visibility = if (mIsSuperManager && hasServiceGroup) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Returns the first item whose serviceGroupId equals the current one (0 when no item is held)
     * through a non-local return from inside map; null for null or unmatched data.
     */
    private fun findSameGroupItem(data: ArrayList<ServiceGroupCustomerTagGroupItem>?): ServiceGroupCustomerTagGroupItem? {
        data?.let {
            it.map {
                it.takeIf { it.serviceGroupId == (serviceGroupCustomerTagGroupItem?.serviceGroupId
                        ?: 0L) }?.let { item -> return item }
            }
        }
        return null
    }
}
