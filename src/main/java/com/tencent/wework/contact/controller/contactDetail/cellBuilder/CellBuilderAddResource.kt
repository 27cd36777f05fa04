/*
 * Produces the add-source row for a contact detail page, or nothing. buildCell reads the shared
 * ContactDetailCellBuilderHelper (detailInfo) and walks a chain of checks, each of which returns
 * the empty list: the current identity is not customer service staff, canShowUserInfo is true, no
 * add-friend source is known, the customer name is blank, or the search mode is 1 or 3. Past those
 * checks it describes a bold, non-editable row titled with the add-source string and lets
 * buildCellByType create it. For a CommonItemCellData it then fills in the customer name and
 * adjusts the views before binding.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.StringRes13
import unnamed.StringUtils3
import unnamed.configure
import unnamed.update

class CellBuilderAddResource(
        model: MultiListViewModel?,
        host: ContactDetailCellBuilderHelper?)
    : ContactDetailCellBuilderBase(model, host) {

    @JvmField
    val TAG = "CellBuilderAddResource"

    override fun buildCell(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val listOf = mutableListOf<ListItem5>()
        detailInfo?.also { host: ContactDetailCellBuilderHelper ->
            if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
                // 如果当前身份是普通员工
                return listOf
            }
            if (canShowUserInfo(host.userInfo)) {
                return listOf
            }
            if (host.userInfo?.user != null) {
                // host.addFriendSourceInfo is only overwritten with a non-null value, so an earlier
                // source on host survives when the user has none.
                host.userInfo?.user?.extraAddFriendSourceInfo?.also {
                    host.addFriendSourceInfo = host.userInfo?.user?.extraAddFriendSourceInfo
                }
            }
            if (host.addFriendSourceInfo == null) {
                Logger3.log(TAG, "getExtraAddFriendSourceInfo == null")
                return listOf
            }
            if (StringUtils3.isBlankString(host.customerName)) {
                // 获取不到内容 不显示该item
                Logger3.log(TAG, "mSourceInfoValue == null or empty")
                return listOf
            }
            // Search modes 1 and 3 only log; the method then falls through to the final return
            // with no cell.
            if (host.mSearchMode == 1
                    || host.mSearchMode == 3) {
                // 不显示添加来源
                Logger3.log(TAG, "mUserContactAttribute is add", host.mSearchMode)
            } else {
                // A missing user also yields no cell here, even when a source was present on the
                // helper.
                if (host.userInfo?.user != null) {
                    val config = ContactDetailConfigData("customer_add_resource")
                    val dlData = DetailListData(
                            WwUtil.getString(StringRes13.addSourceTitle), null, false, false)
                    dlData.showArrow = false
                    dlData.cellStyle = 3
                    config.dataId = "customer_addSource"
                    dlData.maxLines = 6
                    dlData.editable = false
                    dlData.multiLine = false
                    dlData.bold = true
                    dlData.showDivider = true
                    config.dataListData = dlData
                    buildCellByType(config)?.also { itemData: ListItem5 ->
                        if (itemData is CommonItemCellData) {
                            // host.customerName is read again inside configure, so a name that is
                            // blank at that point hides both the row and its content view instead
                            // of showing an empty value.
                            itemData.itemData.update {
                                itemData.itemData.setContent(host.customerName)
                                itemData.itemData.configure {
                                    if (StringUtils3.isBlankString(host.customerName)) {
                                        this.visibility = View.GONE
                                        itemData.contentView.visible = View.GONE
                                    } else {
                                        this.visibility = View.VISIBLE
                                        itemData.contentView.visible = View.VISIBLE
                                        // Only the vertical padding changes, to 10dp top and
                                        // bottom; the left and right padding are kept.
                                        this.contentInfoTv.setPadding(this.contentInfoTv.paddingLeft, WwUtil.dip2px(10f), this.contentInfoTv.paddingRight, WwUtil.dip2px(10f))

                                        // The content layout and title heights switch to
                                        // WRAP_CONTENT so both size to their content.
                                        val contentLayoutParams = this.contentLayout.layoutParams as ViewGroup.LayoutParams
                                        contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        this.contentLayout.layoutParams = contentLayoutParams
                                        val titleViewLayoutParams = this.titleView.layoutParams as ViewGroup.LayoutParams
                                        titleViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        this.titleView.layoutParams = titleViewLayoutParams

                                        // Binding comes after the padding and layout changes, with
                                        // the same config the cell was built from.
                                        bindCommonItemView(this, config)
                                    }
                                }
                            }
                        }
                        // The item is added even when it is not a CommonItemCellData, just without
                        // the name filled in.
                        listOf.add(itemData)
                    }
                }
            }
        }
        return listOf
    }
}
