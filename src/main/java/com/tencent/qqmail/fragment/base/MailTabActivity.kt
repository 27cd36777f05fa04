/*
 * Activity that shows MailPluginFragment as its page and remembers which main tab to return to.
 * onCreate reads the tab from the launch intent, and every finish call also starts the main
 * activity with that tab.
 */
package com.tencent.qqmail.fragment.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.mailplugin.MailPluginFragment

import unnamed.ActivityLaunchArgs
import unnamed.LayoutIds15

class MailTabActivity : SuperActivity() {

    private var fragment: MailPluginFragment? = null
    /**
     * Stays 0 when the launch intent has no "backTab" extra.
     */
    private var backTab = 0

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds15.mailTabActivity)
        return super.initLayout(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backTab = intent.getIntExtra("backTab", 0)
    }

    override fun initView() {
        super.initView()
        fragment = MailPluginFragment()
        // The activity's own launch intent goes to the fragment switch.
        changeToFragment(fragment, intent)
    }

    fun returnToWwMain() {
        QMLog.log(4, "MailTabActivity", "changeToWwMainActivity")
        val intent = ActivityLaunchArgs.getWwMainIntent(false, false, backTab)
        intent.putExtra("from_where", "mail_list")
        WwUtil.startActivity(intent)
    }

    /**
     * After super.finish, the main activity is started, tagged as coming from the mail list.
     */
    override fun finish() {
        super.finish()
        returnToWwMain()
    }

    companion object {

        fun createIntent(): Intent = Intent(WwUtil.appContext, MailTabActivity::class.java)

        fun createIntentWithBackTab(backTab: Int): Intent {
            val intent = Intent(WwUtil.appContext, MailTabActivity::class.java)
            // The key matches the one onCreate reads.
            intent.putExtra("backTab", backTab)
            return intent
        }
    }
}
