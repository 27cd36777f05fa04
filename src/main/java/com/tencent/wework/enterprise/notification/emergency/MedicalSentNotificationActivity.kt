/*
 * Shows a single notification list screen with a top bar. initLayout sets the content view, and
 * initView adds a MedicalNotificationListFragment created with type 1 into the fragment container.
 * onCreate then styles the top bar with the sent-notification title and registers this activity as
 * its click listener.
 */
package com.tencent.wework.enterprise.notification.emergency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.views.TopBarView

import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

class MedicalSentNotificationActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MedicalSentNotificationActivity::class.java)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set here, and null is returned instead of an inflated view.
        setContentView(LayoutIds.medicalSentNotification)
        return null
    }
    
    fun initTopBarView() {
        findViewById<TopBarView>(ViewIds.topBar).apply {
            setDefaultStyle(StringIds.sentNotificationTitle)
            setOnButtonClickedListener(this@MedicalSentNotificationActivity)
        }
    }

    override fun initView() {
        super.initView()
        addFragment(MedicalNotificationListFragment.newInstanceWithType(1), ViewIds.fragmentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 closes the screen; any other id is ignored.
        if (buttonID == 1) {
            finish()
        }
    }
}
