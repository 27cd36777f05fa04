/*
 * Positive-button handler for the no-dial warning: sets pstnResultSence 2 on the parent response,
 * finishes the activity and resumes the waiting caller with it; other buttons leave the caller
 * suspended.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface
import com.tencent.wework.common.utils.safeResume

class PstnResultSence2Listener(val selectedUserTicketCallback: SelectedUserTicketCallback<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (-1 == which) {
            selectedUserTicketCallback.parent.rsp.apply {
                pstnResultSence = 2
            }
            selectedUserTicketCallback.activity?.finish()
            selectedUserTicketCallback.parent.let {
                it.continuation.safeResume(it.rsp)
            }
        }
    }
}
