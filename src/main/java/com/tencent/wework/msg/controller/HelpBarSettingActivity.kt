/*
 * Hosts the help bar settings screen as either the admin or the user variant. createIntent stores
 * the variant under "userType", and initData reads it back. initView then picks the matching
 * fragment, so initData has to run first. Back presses are forwarded to that fragment.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import unnamed.ResourceIds6

class HelpBarSettingActivity : SuperActivity() {
    private var mUserType = USER

    lateinit var fragment: SuperFragment

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // If the extra is missing, the user variant is used.
        mUserType = intent.getIntExtra("userType", USER)
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(ResourceIds6.activity_help_bar_setting)
        return super.initLayout(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Only the value ADMIN (1) selects the admin fragment; any other value, such as 2, falls
        // back to the user fragment.
        fragment = if (mUserType == ADMIN) HelpBarSettingAdminFragment() else HelpBarSettingUserFragment()
        changeToFragment(fragment, intent)
    }

    /**
     * This depends on initView having already assigned the lateinit fragment.
     */
    override fun onBackClick() {
        fragment.onBackClick()
    }

    companion object {
        const val USER = 0
        const val ADMIN = 1

        @JvmStatic
        fun createIntent(userType: Int): Intent {
            return Intent(WwUtil.appContext, HelpBarSettingActivity::class.java).also {
                it.putExtra("userType", userType)
            }
        }
    }

}
