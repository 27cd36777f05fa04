/*
 * Turns a dialog button click into a permission denial by resolving the shared deferred with
 * false, whichever button was pressed.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import android.content.DialogInterface
import org.jdeferred.impl.DeferredObject

internal class DenyOnClickListener(private val permissionDefer: DeferredObject<Boolean, CgiError, Void>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        permissionDefer.resolve(false)
    }
}
