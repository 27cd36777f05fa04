/*
 * Shared stateless click listener that dismisses its dialog whichever button was pressed.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
