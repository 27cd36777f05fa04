/*
 * Builds the corporate email row of a contact detail page and routes clicks on that row to the
 * shared detail item handler.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class CorpEmailCellBuilder(
    model: MultiListViewModel?,
    helper: ContactDetailCellBuilderHelper?
) :
    ContactDetailCellBuilderBase(model, helper) {

    override fun onItemClicked(detailListData: DetailListData) {
        // 102: corp email cell
        if (detailListData.itemType == 102) {
            handleDetailItemAction(detailListData)
        }
    }

    /**
     * Returns an empty list when there is no detail info, no user, corp mail display is off or
     * bizMail is blank. Otherwise it returns at most one cell, which is added only if
     * buildCellByType returns one.
     */
    fun buildCorpEmailCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val listItems = mutableListOf<ListItem5>()
        val helper = detailInfo ?: return listItems
        val configData = ContactDetailConfigData("corp_email_cell")
        val userInfo = helper.userInfo
        if (userInfo?.user == null) {
            return listItems
        }
        var content = userInfo.bizMail
        if (helper.dataSource.showCorpMail && !StringUtils3.isBlankString(content)) {
            content = userInfo.bizMail
            val dataListData = DetailListData(
                WwUtil.getString(R.string.contact_detail_corp_email),
                content,
                false,
                false
            )
            dataListData.cellStyle = 15
            dataListData.itemType = 102
            dataListData.isShowDivider = true
            // Editability is set only when email editing is enabled, and a locked email then stays
            // read-only. Clicks are allowed only when the viewer is not self, not a read-only user
            // and not restricted.
            if (helper.dataSource.isEmailEditable) {
                dataListData.isEditable = !helper.dataSource.isEmailLocked
            }
            dataListData.isClickable = !helper.dataSource.isSelfInfo && !helper.dataSource
                .isReadOnlyUser && !helper.dataSource.isRestricted

            // Both flags are posted, so observers receive them later on the main thread rather
            // than during this build.
            helper.loadingLiveData.postValue(true)
            helper.savingLiveData.postValue(true)

            configData.dataListData = dataListData
            val cell = buildCellByType(configData)
            cell?.let {
                listItems.add(it)
            }

        }

        return listItems
    }

}
