/*
 * Forwards a list-dialog click straight to the optional item callback with code 0 and an empty
 * message, without sending any request.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.views.dialog.CustomListDialog
import unnamed.DialogListItem
import unnamed.ItemResultCallback

class ItemChooseListener(private val callback: ItemResultCallback<DialogListItem?>?) :
    CustomListDialog.ListItemClickListener {
    override fun onListItemClick(item: DialogListItem) {
        callback?.onCallback(0, item, "")
    }
}
