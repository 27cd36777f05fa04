/*
 * Hosts the after-schedule share layout in a BaseActivity and switches off the transition
 * animation whenever it pauses.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.InviteLayoutRes

class AfterScheduleShareActivity(private val layoutId: Int = InviteLayoutRes.after_schedule_activity) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }
}
