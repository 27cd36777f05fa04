/*
 * Handles the permission dialog's buttons, and only the positive button requests a permission.
 * When the callback then finds overlay permission still missing and the ConfigFactory overlay
 * check returns false, it passes the same meeting id and holder to
 * startMeetingWithPermissionCheck.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.permissionutil.IPermission
import unnamed.ConfigFactory
import unnamed.PendingCallbackHolder
import unnamed.PermissionHelper

class PermissionDialogClickListener(
    val context: Context, val meetingId: Long,
    val holder: PendingCallbackHolder?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PermissionHelper.requestPermission(
                    context,
                    object : PermissionHelper.PermissionCallback() {
                        override fun call(permit: Boolean) {
                        // The cast throws ClassCastException if the stored context is not an
                        // Activity.
                        val hasPerm = IPermission.get().hasWindowOverlayPerm(context as Activity)
                        if (!hasPerm && !ConfigFactory.isGroupTencentMeetingOverlayPermission()) {
                            TencentMeetingPluginApi.startMeetingWithPermissionCheck(context, meetingId, holder)
                        }
                        }
                    })
        }
    }
}
