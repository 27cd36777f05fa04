/*
 * Finishes the held activity on any dialog button click; which button was clicked is ignored.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.DialogInterface

class ClickFinishListener(private val superActivity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        superActivity.finish()
    }
}
