/*
 * Builds the customer-tag cells of a contact detail list and opens the tag-setting screen when
 * such a cell is clicked. buildCells checks the data source in order: needLoad shows a loading
 * placeholder (viewType 9), otherwise hasData with a non-empty tag list shows the filled cell
 * (viewType 10). Both paths append the user info cell after the tag cell and post true to the
 * helper's saving or loading LiveData. An empty tag list sets the source back to needLoad and
 * falls to the placeholder path.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.customerservice.api.CustomerTagItem

open class CustomerTagCellBuilder(model: MultiListViewModel?, detailInfo: ContactDetailCellBuilderHelper?) : ContactDetailCellBuilderBase(model, detailInfo) {

    private val logTag5 = "CellBuilderCustomerTag"
    override fun buildCells(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        val listItemsList: MutableList<ListItem5> = ArrayList()
        // Without a helper, or without userInfo below, an empty list is returned and no LiveData
        // is touched.
        val detailInfo = detailInfo ?: return listItemsList
        val configData = ContactDetailConfigData("customer_tag")
        if (detailInfo.userInfo == null) {
            return listItemsList
        }
        // needLoad is tested first, so it wins when both flags are true; with neither flag set
        // nothing is added.
        if (detailInfo.dataSource.needLoad) {
            addTagCells(configData, listItemsList)
        } else if (detailInfo.dataSource.hasData) {
            val listData =
                DetailListData(WwUtil.getString(StringRes13.customerTagTitle), null, false, true)
            listData.isLoading = true
            listData.isClickable = true
            listData.showArrow = true
            listData.viewType = 10
            listData.itemType = 118
            listData.isShowDivider = false
            val mLabels: ArrayList<CustomerTagItem>? =
                detailInfo.customerTags
            // A null customerTags adds no cells and posts nothing, so the list stays empty.
            if (mLabels != null) {
                if (detailInfo.customerTags == null || mLabels.size <= 0) {
                    // An empty tag list flips the flags to needLoad/no data and shows the
                    // placeholder; savingLiveData and loadingLiveData are set here directly and
                    // posted again inside addTagCells.
                    detailInfo.dataSource.needLoad = true
                    detailInfo.dataSource.hasData = false
                    addTagCells(configData, listItemsList)
                    detailInfo.savingLiveData.value = true
                    detailInfo.loadingLiveData.value = true
                } else {
                    Logger3.info(logTag5, "configCustomerTagCellData mTagItem size", mLabels.size)
                    listData.tagItems = ArrayList()
                    listData.corpTagItems = ArrayList()
                    // tagItems receives every tag in order; for example types 1, 2, 3 put all
                    // three in tagItems and only the first and third in corpTagItems.
                    for (tagItem in mLabels) {
                        listData.tagItems.add(tagItem)
                        // only label types 1 and 3 go into the filtered list
                        if (tagItem.mLabelType == 1 || tagItem.mLabelType == 3) {
                            listData.corpTagItems.add(tagItem)
                        }
                    }
                    // isLoading is cleared only on this path, once the tag lists are filled.
                    listData.isLoading = false
                    // 配置数据源
                    configData.dataListData = listData
                    // 把你想要展示的数据丢进去，就可以产出一个cell了
                    val cellItem = buildCellByType(configData)
                    if (cellItem != null) {
                        listItemsList.add(cellItem)
                    }
                    val userCell = buildUserInfoCell()
                    if (userCell != null) {
                        listItemsList.add(userCell)
                    }
                    detailInfo.loadingLiveData.postValue(true)
                }
            }
        }
        return listItemsList
    }

    /**
     * Placeholder shown while tags load. It uses viewType 9, while the filled cell uses 10; both
     * share item type 118.
     */
    fun addTagCells(configData: ContactDetailConfigData, listItemsList: MutableList<ListItem5>) {
        val listData = DetailListData(WwUtil.getString(StringRes13.customerTagTitle), null, false, true)
        listData.isLoading = true
        listData.isClickable = true
        listData.showArrow = true
        listData.viewType = 9
        listData.itemType = 118
        listData.isShowDivider = false
        configData.dataListData = listData
        val cellItem = buildCellByType(configData)
        if (cellItem != null) {
            listItemsList.add(cellItem)
        }
        val userCell = buildUserInfoCell()
        if (userCell != null) {
            listItemsList.add(userCell)
        }
        detailInfo?.savingLiveData?.postValue(true)
        detailInfo?.loadingLiveData?.postValue(true)
    }

    override fun onItemClicked(detailListData: DetailListData) {
        // The placeholder and the filled cell both use item type 118, so clicking either one opens
        // the setting screen.
        if (detailListData.itemType == 118) {
            openCustomerTagSetting()
        }
    }

    fun openCustomerTagSetting() {
        try {
            // Nothing opens when userInfo or its user is null; this@run passes that user object.
            detailInfo?.userInfo?.user?.run {
                with(CustomerServiceProvider.getCustomerService()) {
                    // The fifth argument is true only when friendComeType equals 113.
                    start_CustomerTagMarkSettingActivity(
                        WwUtil.getContext(),
                        6,
                        this@run,
                        false,
                        detailInfo?.friendComeType == 113,
                        detailInfo?.mCurrentUser
                    )
                }
            }
        } catch (th: Throwable) {
            // Any throwable from the lookup or the start call is caught and logged, so a click
            // never propagates an exception.
            Logger3.error(logTag5, "handleActionTagCustomInfo", th.message)
        }
    }
}
