/*
 * Starts the quick meeting for the stored activity once the permission request ends, whether or
 * not permission was granted.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import unnamed.PermissionHelper

class OverlayPermissionCallback(val activity: Activity) : PermissionHelper.BasePermissionCallback() {
    override fun call(permit: Boolean) {
        TencentMeetingPluginApi.startQuickMeetingInternal(activity);
    }
}
