/*
 * Hosts the meeting sharing screen with a layout id that defaults to the sharing layout, forcing
 * dark mode and turning off transition animations on pause.
 */
package com.tencent.wemeet.module.invite.activity

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DarkModeUtil
import unnamed.InviteLayoutRes

class MeetingSharingActivity(private val layoutId: Int = InviteLayoutRes.activityMeetingSharing) : BaseActivity() {

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // Dark mode is forced before the base class's pre-create step runs.
        DarkModeUtil.forceOpenDarkMode(this)

        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }
}
