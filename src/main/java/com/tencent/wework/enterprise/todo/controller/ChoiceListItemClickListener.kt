/*
 * Handles a pick in the dialog from ChoiceListClickListener: the row shows the picked title only
 * in multi mode, and only when mapper returns true for the picked id.
 */
package com.tencent.wework.enterprise.todo.controller

import com.tencent.wework.common.views.dialog.CustomListDialog
import unnamed.DialogListItem

//列表item点击时，回调mapper，获取是否需要回显文案
internal class ChoiceListItemClickListener(private val outer: ChoiceListClickListener) :
    CustomListDialog.ListItemClickListener {
    @Suppress("UNCHECKED_CAST") override fun onListItemClick(dialogListItem: DialogListItem) {
        // mapper's result is cast to Boolean, so a non-Boolean result throws here.
        if (outer.multi && (outer.mapper(dialogListItem.itemId) as Boolean)) {
            outer.view.setRightText(dialogListItem.title)
        }
    }
}
