/*
 * Shows the WeChat rebind layout, hooks the header's default action to this activity, and serves
 * as a host for bottom-sheet fragments.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.HeaderView
import unnamed.LayoutIds
import unnamed.ViewIds

class ProfileRebindWeChatActivity : BaseActivity(), BaseBottomSheetFragment.Host {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_profile_rebind_wechat
    }

    /**
     * Returns this same instance, typed as the concrete activity rather than a base type.
     */
    override fun castActivity(): ProfileRebindWeChatActivity {
        return this
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(ViewIds.wechat_header_view).setDefaultAction(this)
    }
}
