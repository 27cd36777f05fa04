/*
 * Hosts HelpBarAdminAddFragment, passing it this activity's intent, plays custom enter and exit
 * animations, and forwards activity results to the fragment.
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

class HelpBarAdminAddActivity : SuperActivity() {
    lateinit var fragment: SuperFragment

    override fun finish() {
        super.finish()
        // Set after super.finish so it replaces the default close transition.
        this.overridePendingTransition(AnimRes6.anim_hold, AnimRes6.anim_exit)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds6.activity_help_bar_admin_add)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()
        fragment = HelpBarAdminAddFragment()
        changeToFragment(fragment, this.intent)
    }

    /**
     * Logs the returned title, then hands the result to the fragment without calling super;
     * fragment is lateinit, so a result arriving before initView would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("test result", "test" + requestCode + ',' + resultCode + "," + data?.getParcelableExtra<HelpBarAddEditLinkData>(HelpBarAddEditActivity.EXTRA_LINK_DATA)?.title)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The incoming screen plays anim_enter while the one below holds; finish reverses this.
        this.overridePendingTransition(AnimRes6.anim_enter, AnimRes6.anim_hold)
    }
}
