/*
 * Hosts the invite list meeting info screen by supplying its layout resource to the base activity.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.InviteLayoutRes

class InviteListMeetingInfoActivity : BaseActivity() {

    override fun getLayoutId() = InviteLayoutRes.activityInviteListMeetingInfo
}
