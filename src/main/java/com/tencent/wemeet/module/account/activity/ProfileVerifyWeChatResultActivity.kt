/*
 * Shows the WeChat verification result layout and binds its header's default action to this
 * activity.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import unnamed.LayoutIds
import unnamed.ViewIds

class ProfileVerifyWeChatResultActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_profile_verify_wechat_result
    }

    override fun initView() {
        super.initView()
        // Passes this activity so that the header's default action acts on it.
        findViewById<HeaderView>(ViewIds.wechat_header_view).setDefaultAction(this)
    }
}
