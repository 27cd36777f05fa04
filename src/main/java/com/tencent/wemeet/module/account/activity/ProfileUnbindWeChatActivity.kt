/*
 * Shows the WeChat unbind layout and adds nothing to the base activity beyond choosing that
 * layout.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds

class ProfileUnbindWeChatActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_profile_unbind_wechat
    }
}
