package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import android.content.DialogInterface
import unnamed.Deferred2

/**
 * Any button on the check-failed dialog resolves the permission as denied.
 */
internal class DenyOnClickListener(private val permissionDefer: Deferred2<Boolean, CgiError, Void>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        permissionDefer.resolve(false)
    }
}
