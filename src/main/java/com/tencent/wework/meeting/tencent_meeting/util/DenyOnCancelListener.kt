package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import android.content.DialogInterface
import unnamed.Deferred2

/**
 * Back press or an outside touch on the check-failed dialog counts as a denial.
 */
internal class DenyOnCancelListener(private val permissionDefer: Deferred2<Boolean, CgiError, Void>) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        permissionDefer.resolve(false)
    }
}
