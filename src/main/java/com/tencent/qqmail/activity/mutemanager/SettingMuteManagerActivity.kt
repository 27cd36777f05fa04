/*
 * Starts and hosts the mute manager screen. createIntent packs the account id and the default type
 * into extras. onCreate then reads them back and adds a SettingMuteManagerFragment for that
 * account to the fragment container.
 */
package com.tencent.qqmail.activity.mutemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import unnamed.ActivityTracker2
import unnamed.IdResources

class SettingMuteManagerActivity : BaseFragmentActivity() {
    private var type: Int = TYPE_INFORMATION_MANAGER
    private var accountid: Int = 0
    companion object {
        private val TYPE_INFORMATION_MANAGER = 0
        const val ARG_ACCOUNTID = "accountid"
        const val ARG_TYPE = "type"


        fun createIntent(context: Context, accountid: Int): Intent {
            val intent = Intent(context, SettingMuteManagerActivity::class.java)
            // NEW_TASK lets callers start this activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(ARG_ACCOUNTID, accountid)
            intent.putExtra(ARG_TYPE, getDefaultType())
            return intent
        }

        fun getDefaultType(): Int {
            return TYPE_INFORMATION_MANAGER
        }
    }

    override fun getFragmentContainerId(): Int {
        return IdResources.fragment_container
    }

    override fun getActivityState(): Int {
        return ActivityTracker2.getInstance().currentState()
    }

    fun initFragment() {
        // A missing extra falls back to account id 0, which the fragment then looks up as an
        // account.
        accountid = intent.getIntExtra(ARG_ACCOUNTID, 0)
        type = intent.getIntExtra(ARG_TYPE, 0);

        // The account id goes in through the constructor, not through fragment arguments.
        val fragment = SettingMuteManagerFragment(accountid)
        supportFragmentManager.beginTransaction().apply{
            // The fragment is tagged with its simple class name, SettingMuteManagerFragment.
            add(getFragmentContainerId(), fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
    }
}
