/*
 * Dialog list listener that copies the detail's title and content through WwUtil.copyToClipboard
 * when the COPY entry is picked, then shows a copy-success toast.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import unnamed.DetailListData
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.StringResources
import unnamed.ToastUtil

class CopyDialogListener(
    private val detailListData: DetailListData
) : CustomListDialog.ListItemClickListener {
    override fun onListItemClick(item: DialogListItem?) {
        // A null item returns at once, and any item type other than COPY falls through without
        // copying or toasting.
        if (item == null) {
            return
        }
        if (item.itemType === DialogItemType.COPY) {
            WwUtil.copyToClipboard(detailListData.title, detailListData.content)
            ToastUtil.showWithDuration(WwUtil.getString(StringResources.copy_success), 1)
        }
    }
}
