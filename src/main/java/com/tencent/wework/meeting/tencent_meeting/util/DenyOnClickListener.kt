package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface
import unnamed.Deferred2

/**
 * Any button on the check-failed dialog resolves the permission as denied.
 */
internal class DenyOnClickListener(private val permissionDefer: Deferred2<Boolean>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        permissionDefer.resolve(false)
    }
}
