/*
 * Hosts HomeSchoolSendMsgJsWebFragment in an activity. initData creates the fragment and
 * initLayout sets the content view. initView then hands the fragment, with the launching intent,
 * to changeToFragment before the superclass view setup runs.
 */
package com.tencent.wework.homeschool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity

import unnamed.HomeSchoolLayouts

class HomeSchoolSendMsgJsWebActivity : SuperActivity() {
    private var mFragment: HomeSchoolSendMsgJsWebFragment? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.mFragment = HomeSchoolSendMsgJsWebFragment()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(HomeSchoolLayouts.activity_home_school_send_msg_js_web)
        return super.initLayout(inflater)
    }

    override fun initView() {
        // Passes the launching intent so the fragment receives the same extras the activity was
        // started with.
        changeToFragment(this.mFragment, intent)
        super.initView()
    }
}
