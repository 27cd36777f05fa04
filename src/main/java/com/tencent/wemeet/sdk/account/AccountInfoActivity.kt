/*
 * Shows the account info screen: after the base setup it inflates the pay info view into a stub by
 * class name if the layout lacks it, then lets the header's left button close the screen.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import android.view.ViewStub
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import unnamed.LayoutIds7
import unnamed.ModuleViewInflater
import unnamed.ViewIds7

class AccountInfoActivity : BaseActivity(){
    override fun getLayoutId(): Int {
        return LayoutIds7.activityAccountInfo
    }

    override fun initView() {
        super.initView()
        val view = this.findViewById<View>(ViewIds7.accountPayInfoView)
        val stub = this.findViewById<ViewStub>(ViewIds7.accountInfoViewStub)
        // Inflate the pay info view into the stub only when the layout does not already contain it
        if (view == null) {
            ModuleViewInflater.inflate(this, stub, "com.tencent.wemeet.module.account.view.AccountPayInfoView")
        }
        // The header's left button acts as back and just finishes this activity.
        findViewById<HeaderView>(ViewIds7.headerView).setLeftClickListener {
            finish()
        }
    }
}
