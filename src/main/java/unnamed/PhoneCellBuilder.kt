/*
 * Builds the phone row of a contact's detail list and handles taps on it. buildPhoneCells wraps a
 * DetailListData in a ContactDetailConfigData and hands it to the inherited buildCellByType. The
 * cellType stamped on the item is what onItemClicked checks before calling handleClickPhone.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class PhoneCellBuilder constructor(
    model: MultiListViewModel?, myHostInfo: ContactDetailHost?) : ContactDetailCellBuilderBase
(model, myHostInfo) {


    override fun onItemClicked(listItem: DetailListData) {
        // 98 marks the phone cell
        if (listItem.cellType == 98) {
            handleClickPhone(listItem)
        }
    }

    fun buildPhoneCells(builderParams: ContactDetailCellBuilderParams): Collection<CellWrapper> {
        val cellWrapperList: MutableCollection<CellWrapper> = ArrayList<CellWrapper>()
        // With no host, no user info or no user, the result is an empty list, not null.
        val host = detailInfo
        if (host != null) {
            val info = host.userInfo
            if (info != null && info.user != null) {
                val context = WwUtil.getString(StringRes6.notSet)
                var phoneText: String
                // When the data source does not show the phone, no row is built.
                if (host.dataSource.showPhone) {
                    phoneText = info.phone
                    if (StringUtil.isBlankString(phoneText)){
                        phoneText = context
                    }

                    val group = ContactDetailConfigData("phone_cell")
                    val item = DetailListData(
                        WwUtil.getString(StringRes6.phone),
                        phoneText,
                        false,
                        false
                    ).apply {
                        cellType = 98
                        // Checks the raw phone rather than phoneText, because a blank number has
                        // already been replaced by the not-set label.
                        isShowEmpty = StringUtil.isBlankString(info.phone)

                        // The row is enabled only for a contact who is not the viewer, not
                        // external, not resigned and not hidden.
                        enabled =
                            !host.dataSource.isSelf && !host.dataSource.isExternal && !info.user.isUserResignation() && !host.dataSource.isHidden
                    }
                    group.dataListData = item
                    // buildCellByType may return null, and then the list stays empty.
                    val cell = buildCellByType(group)
                    if (cell != null) {
                        cellWrapperList.add(cell)
                    }
                }
            }
        }

        return cellWrapperList
    }
}
