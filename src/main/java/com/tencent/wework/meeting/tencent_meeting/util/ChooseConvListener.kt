/*
 * Applies the item chosen in a list dialog as the new media auth type of a meeting. It then
 * forwards the result code and message, together with the chosen item, to the optional item
 * callback.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.views.dialog.CustomListDialog
import unnamed.DialogListItem
import unnamed.ItemResultCallback

class ChooseConvListener(
    private val meetingId: Long?,
    private val sessionKey: String?,
    private val sessionToken: String?,
    private val callback: ItemResultCallback<DialogListItem?>?
) : CustomListDialog.ListItemClickListener {

    override fun onListItemClick(item: DialogListItem) {
        // item.value is sent as the new type, and item is captured so the callback can tell which
        // choice the result belongs to.
        MeetingDetailUtil.modifyMediaAuthType(meetingId, sessionKey, item.value, sessionToken,
            object : MeetingDetailUtil.ResultCallback {
                override fun onResult(code: Int, msg: String?) {
                    callback?.onCallback(code, item, msg)
                }
            })
    }
}
