/*
 * Finishes the held activity when the dialog is cancelled, closing the screen along with it.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.DialogInterface

class CancelFinishListener(private val superActivity: Activity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        superActivity.finish()
    }
}
