/*
 * Shows the short profile layout and binds the header found by short_profile_header_view to this
 * activity's default action.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import unnamed.LayoutIds
import unnamed.ViewIds

class ShortProfileActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_short_profile
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(ViewIds.short_profile_header_view).setDefaultAction(this)
    }
}
