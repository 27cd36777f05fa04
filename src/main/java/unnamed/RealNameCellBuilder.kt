/*
 * Builds the real-name row of a contact detail list. buildCells returns an empty list when there
 * is no detail info or when its display text is empty. Otherwise it fills one non-clickable
 * DetailListData of item type 106 and adds the cell built from it, if one is returned. Clicks on
 * that item type do nothing.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class RealNameCellBuilder(model: MultiListViewModel?, detailInfo: ContactDetailCellBuilderHelper?) : ContactDetailCellBuilderBase(model, detailInfo) {
    override fun onItemClicked(detailListData: DetailListData) {
        if (detailListData.itemType == 106) {
            // 实名条目点击无需处理
        }
    }

    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val retList: MutableList<ListItem5> = ArrayList<ListItem5>()
        val detailInfo: ContactDetailCellBuilderHelper? = this.detailInfo
        if (detailInfo == null) {
            return retList
        }
        val configData = ContactDetailConfigData("real_name")
        if (!TextUtils.isEmpty(detailInfo.displayText)) {
            val d = DetailListData(WwUtil.getString(StringRes13.realNameTitle), detailInfo.displayText, false, false)
            d.cellStyle = 6
            d.itemType = 106
            d.contentIcon = DrawableRes14.realNameIcon
            d.clickable = false
            // The row is highlighted only when the source is neither primary nor secondary. The !!
            // requires dataSource and both flags to be non-null.
            d.highlighted = (!(detailInfo.dataSource?.isPrimarySource!!) && !(detailInfo.dataSource?.isSecondarySource!!))
            d.showDivider = false
            configData.dataListData = d
            // A null cell leaves the returned list empty.
            val cell = buildCellByType(configData)
            if (cell != null) {
                retList.add(cell)
            }
        }
        return retList
    }
}
