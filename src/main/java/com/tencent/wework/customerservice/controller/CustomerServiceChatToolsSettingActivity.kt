/*
 * Shows a settings hub with a back-only top bar and two entries. Both entries open the help-bar
 * settings screen built by MessageManager and pass along the HelpBarParam this activity received.
 * createIntent stores that parameter under EXTRA_KEY_PARAM, and initData reads it back before
 * initView wires the entries. The two entries differ only in the integer they pass (1 or 0) and in
 * the WebNavigator call the second one makes first.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.api.HelpBarParam
import com.tencent.wework.statistics.SS
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.MessageManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.WebNavigator

class CustomerServiceChatToolsSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        private const val EXTRA_KEY_PARAM = "extra_key_param"

        @JvmStatic
        fun createIntent(context: Context, param: HelpBarParam): Intent = Intent(
            context, CustomerServiceChatToolsSettingActivity::class.java
        ).apply {
            putExtra(EXTRA_KEY_PARAM, param)
        }
    }

    /**
     * Stays null when the starting intent carries no parameter, and is then passed on as null by
     * both entries.
     */
    private var mParam: HelpBarParam? = null

    fun doBack() {
        finish()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = intent.getParcelableExtra<HelpBarParam>(EXTRA_KEY_PARAM)
    }

    /**
     * The layout is set directly and null is returned, so the findViewById calls in initTopBar and
     * initView rely on this content view already being in place.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.chat_tools_setting_activity)
        return null
    }

    fun initTopBar() {
        findViewById<TopBarView>(IdRes6.top_bar).setButton(1,
            DrawableRes7.top_bar_back_icon, 0)
        findViewById<TopBarView>(IdRes6.top_bar).setButton(2, 0,
            StringRes8.chat_tools_setting_title)
        findViewById<TopBarView>(IdRes6.top_bar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        findViewById<ConstraintLayout>(IdRes6.help_bar_setting_entry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                SS.report(79506013, "access_application_toolbar_admin_b", 1)
                // This entry passes 1 where the foreigner-work entry below passes 0; otherwise the
                // two launches are identical.
                WwUtil.startActivity(this@CustomerServiceChatToolsSettingActivity,
                    MessageManager.get()
                        .getStartIntent_CustomerServiceHelpBarSettingActivity(
                            this@CustomerServiceChatToolsSettingActivity, 1, mParam))
            }
        })
        findViewById<ConstraintLayout>(IdRes6.foreigner_work_setting_entry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                SS.report(79506013, "access_application_toolbar_admin_c", 1)
                // Runs before the launch, so the marking happens before the settings screen opens.
                WebNavigator.get().markRequestKFForeignerWorkBannerList()
                WwUtil.startActivity(this@CustomerServiceChatToolsSettingActivity,
                    MessageManager.get()
                        .getStartIntent_CustomerServiceHelpBarSettingActivity(
                            this@CustomerServiceChatToolsSettingActivity, 0, mParam))
            }
        })
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Only button 1, the back icon set in initTopBar, reacts; it finishes the activity the same
     * way onBackClick does.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        if (buttonID == 1) {
            doBack()
        }
    }
}
