/*
 * Maps a file-operation permission result onto a boolean deferred. Success with errcode 0 resolves
 * true. Two listed error codes show a confirm dialog whose click and cancel listeners both resolve
 * false. Every other result resolves false at once, so every path ends with the deferred resolved
 * false or true.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.getStringRes
import org.jdeferred.impl.DeferredObject
import unnamed.BaseDialogUtil
import unnamed.FileOperPermissionListener
import unnamed.Logger3
import unnamed.StringRes

internal class FileOperPermissionCallback(
    private val superActivity: SuperActivity,
    private val permissionDefer: DeferredObject<Boolean, CgiError, Void>
) : FileOperPermissionListener {
    override fun onResult(result: Boolean, errcode: Int, errmsg: String?, permCode: Int) {
        // Logs every result, successes included, before the branch below picks the outcome.
        Logger3.info("MeetingOpenApiService", "getFileOperPermission error", errcode, errmsg)
        when {
            // Both checks are needed: a true result with a nonzero errcode, or errcode 0 with a
            // false result, falls through to denial.
            result && errcode == 0 -> {
                permissionDefer.resolve(true)
            }
            // these two error codes get a dialog instead of a silent denial
            errcode == -9040 || errcode == -9010 -> {
                // The dialog itself does not resolve anything; the deferred waits until the user
                // clicks or cancels, and both resolve false.
                BaseDialogUtil.showConfirmDialog(
                    this.superActivity, null,
                    StringRes.meeting_doc_permission_check_failed.getStringRes(), StringRes.dialog_confirm.getStringRes(), null,
                    DenyOnClickListener(permissionDefer), DenyOnCancelListener(
                        permissionDefer
                    )
                )
            }
            else -> {
                // Example: result false with errcode 0 lands here and resolves false at once, with
                // no dialog.
                permissionDefer.resolve(false)
            }
        }
    }
}
