/*
 * Builds the superior-list cell of a contact detail page. buildCells returns an empty list unless
 * detailInfo exists, the data source shows superiors and the user info carries a user. Otherwise
 * it fills a DetailListData with the superior list and the helper's limit, logs it beside the
 * system config limit, posts true to the loading and saving live data, and adds whatever
 * buildCellByType returns for it, skipping a null result.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class SuperiorCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) : ContactDetailCellBuilderBase(model, helper) {
    private val logTag3 = "CellBuilderSuperior"

    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val cells = ArrayList<ListItem5>()
        val helper = detailInfo ?: return cells

        val contactDetailConfigData = ContactDetailConfigData("superior_cell")
        if (!helper.dataSource.showSuperior) {
            return cells
        }

        val userInfo = helper.userInfo
        if (userInfo?.user == null) {
            return cells
        }

        val title = WwUtil.getString(StringRes13.superior_title)
        val dataListData = DetailListData(title, null, false, true).apply {
            // 63 or 64 equals 127, setting bits 0 through 6.
            flags = 63 or 64
            viewType = 14
            superiorLimit = helper.maxTagCount
            val vid = AccountProvider.get().vid
            val innsOuter = if (vid < userInfo.userId) -1 else if (vid == userInfo.userId) 0 else 1
            superiors = userInfo.superiorList
        }

        Logger3.log(logTag3, "CellBuilderSuperior maxCnt", dataListData.superiorLimit,
                ConfigManager2.get().systemConfig.superiorQuantityLimt, WwUtil.toLogString(dataListData.superiors))

        // postValue hands the value to the main thread later, so observers see true only after
        // this call returns.
        helper.loadingLiveData.postValue(true)
        helper.savingLiveData.postValue(true)

        contactDetailConfigData.dataListData = dataListData
        buildCellByType(contactDetailConfigData)?.let {
            cells.add(it)
        }
        return cells
    }
}
