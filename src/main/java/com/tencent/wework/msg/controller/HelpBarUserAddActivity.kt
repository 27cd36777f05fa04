/*
 * Hosts HelpBarUserAddFragment as the add page that HelpBarSettingUserFragment starts with request
 * code 8586. The custom transitions play on open in onCreate and on close in finish. initView must
 * assign fragment before onActivityResult reads it, or the lateinit access throws.
 */
package com.tencent.wework.msg.controller

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData
import unnamed.AnimRes6
import unnamed.ResourceIds6

class HelpBarUserAddActivity :SuperActivity(){
    lateinit var fragment: SuperFragment
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes6.hold, AnimRes6.closeExit)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds6.activityHelpBarUserAdd)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()
        fragment = HelpBarUserAddFragment()
        changeToFragment(fragment, intent)
    }

    /**
     * Results are logged with the link data's title, if present. They are then handed straight to
     * the hosted fragment, without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("test result", "test" + requestCode + "," + resultCode + "," + data?.getParcelableExtra<HelpBarAddEditLinkData>("extra_link_data")?.title)
        fragment.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes6.openEnter, AnimRes6.hold)
    }
}
