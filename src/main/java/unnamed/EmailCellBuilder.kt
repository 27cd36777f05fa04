/*
 * Builds the email row of a contact detail page and handles taps on it. buildCells returns an
 * empty list unless detail info, a user, a shown email and a non-blank address all exist, and then
 * returns exactly one cell.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

/**
 *   Email 类型，CellBuilder
 */
class EmailCellBuilder(model: MultiListViewModel?, host: ContactDetailCellBuilderHelper?) :
    ContactDetailCellBuilderBase(model, host) {
    private val tag = "CellBuilderEmail"


    override fun onItemClicked(detailListData: DetailListData) {
        // Only items of type 102, the type given to the email row below, go on to the shared
        // detail action.
        if (detailListData.itemType != 102) {
            return
        }
        handleDetailItemAction(detailListData)
    }

    /**
     *  构建 Cell
     *
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val cells: MutableCollection<ListItem5> = ArrayList()

        val detailInfo = detailInfo ?: return cells
        val configData = ContactDetailConfigData("email_cell")

        val userInfo = detailInfo.userInfo
        if (userInfo == null || userInfo.user == null
            || !detailInfo.dataSource.showEmail
        ) {
            return cells
        }

        val email = userInfo.email
        if (StringUtils3.isBlankString(email)) {
            Logger3.log(tag, "email is null or empty")
            return cells
        }

        // Email
        val data = DetailListData(WwUtil.getString(R.string.common_Email), email, false, false)
            .apply {
                itemType = 102
                enabled = true
                // Tapping is allowed only when the contact is not the user themself and the page
                // is not read-only, a preview or restricted.
                clickable = !detailInfo.dataSource.isSelf &&
                        !detailInfo.dataSource.isReadOnly && !detailInfo.dataSource.isPreview && !detailInfo.dataSource.isRestricted
                copyable = !StringUtils3.isBlankString(email)
            }

        configData.dataListData = data
        // The cell built from the config is non-null asserted, so a null result here throws.
        cells.add(buildCellByType(configData)!!)

        return cells
    }
}
