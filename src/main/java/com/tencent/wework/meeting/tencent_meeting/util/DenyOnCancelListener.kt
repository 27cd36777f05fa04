/*
 * Turns a cancelled dialog into a permission denial by resolving the shared permission deferred
 * with false, so that its waiters go on.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import android.content.DialogInterface
import org.jdeferred.impl.DeferredObject

internal class DenyOnCancelListener(private val permissionDefer: DeferredObject<Boolean, CgiError, Void>) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        permissionDefer.resolve(false)
    }
}
