/*
 * Hosts MomentsEnterpriseMembersMsgListFragment: after the base setup, initView replaces the
 * fragment container with a new instance of it.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import unnamed.ResIds
import unnamed.ResLayouts

class MomentsEnterpriseMembersMsgListActivity : SuperActivity() {
    fun showListFragment() {
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(ResIds.fragment_container, MomentsEnterpriseMembersMsgListFragment())
        transaction.commit()
    }

    /**
     * Sets the content view itself and returns null instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        this.setContentView(ResLayouts.members_msg_list_activity)
        return null
    }

    override fun initView() {
        super.initView()
        this.showListFragment()
    }

    companion object {
        const val TAG = "MomentsEnterpriseMembersMsgListActivity"

        @JvmStatic
        fun start(activity: Activity?) {
            // Does nothing when activity is null; the intent carries no extras.
            activity?.startActivity(Intent(activity, MomentsEnterpriseMembersMsgListActivity::class.java))
        }
    }
}
