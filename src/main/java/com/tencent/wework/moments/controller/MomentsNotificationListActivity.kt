/*
 * Hosts MomentsNotificationListFragment in the layout's fragment container, which addListFragment
 * fills during initView.
 */
package com.tencent.wework.moments.controller

import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import unnamed.LayoutIds9
import unnamed.ViewIds9

class MomentsNotificationListActivity : SuperActivity() {

    /**
     * The layout is set directly, so null is returned instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.momentsNotificationList)
        return null
    }

    override fun initView() {
        super.initView()
        addListFragment()
    }

    fun addListFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(ViewIds9.fragmentContainer, MomentsNotificationListFragment())
        ft.commit()
    }

    companion object {
        const val TAG = "MomentsNotificationListActivity"
    }
}
