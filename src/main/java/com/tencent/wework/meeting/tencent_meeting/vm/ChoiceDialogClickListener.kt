/*
 * Forwards a clicked choice-dialog index to the item list, which runs the matching item's action.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.content.DialogInterface
import unnamed.BaseDialogUtil

class ChoiceDialogClickListener(private val itemList: BaseDialogUtil.ItemList) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, index: Int) {
        itemList.runItem(index)
    }

}
