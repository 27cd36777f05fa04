/*
 * Opens as a plain activity whose only job is to show one home-page fragment, created with the
 * activity and placed into the fragment container during initView.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import unnamed.LayoutRes3
import unnamed.ResourceIds5

class QyDiskHomePageActivity : SuperActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, QyDiskHomePageActivity::class.java)
        }
    }

    private val qyDiskHomePageFragment = QyDiskHomePageFragment()

    /**
     * Sets the content view directly and returns null instead of handing back a root view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes3.HOME_PAGE)
        return null
    }

    override fun initView() {
        super.initView()
        changeToFragment(qyDiskHomePageFragment, null, ResourceIds5.fragment_container)
    }
}
