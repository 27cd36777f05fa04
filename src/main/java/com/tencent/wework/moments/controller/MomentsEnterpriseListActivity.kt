/*
 * Hosts the enterprise moments list screen. start launches it from the given activity and does
 * nothing when that activity is null. initLayout installs the layout, and initView asks the
 * WxTimelineService singleton to sync groups to the server before it places a
 * MomentsEnterpriseListFragment into the fragment container. TPF events go to SuperActivity's
 * handler.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import unnamed.ItemHolder
import unnamed.LayoutIds9
import unnamed.TpfEventHandler2
import unnamed.ViewIds9

class MomentsEnterpriseListActivity : SuperActivity(), TpfEventHandler2 {

    companion object {
        const val TAG = "MomentsEnterpriseListActivity"
        @JvmStatic
        fun start(curActivity: Activity?) {
            curActivity?.startActivity(Intent(curActivity, MomentsEnterpriseListActivity::class.java))
        }
    }


    private val logTag = "MomentsEnterpriseListActivity"
    fun addListFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(ViewIds9.fragmentContainer, MomentsEnterpriseListFragment())
        transaction.commit()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.activityMomentsEnterpriseList)
        return null
    }

    override fun initView() {
        super.initView()
        // The sync is requested on each initView call, ahead of adding the list fragment.
        WxTimelineService.getWxTimelineService().SyncGroupToServer()
        addListFragment()
    }

    override fun onTPFEvent(event: ItemHolder) {
        // The qualified super call selects SuperActivity's onTPFEvent among the supertypes.
        super<SuperActivity>.onTPFEvent(event)
    }
}
