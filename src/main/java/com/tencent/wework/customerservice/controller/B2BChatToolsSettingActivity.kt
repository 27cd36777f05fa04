/*
 * Shows a screen with two rows that each open the B2B help-bar settings screen: one row is for the
 * member tool bar and the other is for the user's own tool bar. The HelpBarParam arrives in the
 * launch intent and is read in initData. It is then passed unchanged to the next screen and also
 * decides which statistics event is reported before each launch. The top bar has a back button and
 * a title, and only the back button is handled.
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

class B2BChatToolsSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Read from the launch intent in initData. It stays null if the extra is absent; clicks still
     * open the next screen, but nothing is reported.
     */
    private var mParam: HelpBarParam? = null

    companion object {
        private const val EXTRA_KEY_PARAM = "extra_key_param"

        @JvmStatic
        fun getStartIntent(context: Context, param: HelpBarParam): Intent {
            return Intent(context, B2BChatToolsSettingActivity::class.java).apply {
                putExtra(EXTRA_KEY_PARAM, param)
            }
        }
    }

    fun doBack() {
        finish()
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        mParam = intent.getParcelableExtra(EXTRA_KEY_PARAM)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.conference_util_went_off_t_handover_activity_b2b_setting)
        return null
    }

    fun initTopBar() {
        val topBar = findViewById<TopBarView>(IdRes6.conferenceUtilPhoneIntercept)
        // Button 1 carries the back icon and is the only ID that onTopBarViewButtonClicked acts
        // on. Button 2 shows a title string with no drawable.
        topBar.setButton(1, DrawableRes7.topbar_back_icon, 0)
        topBar.setButton(2, 0, StringRes8.sharAddG)
        topBar.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()

        initTopBar()

        findViewById<ConstraintLayout>(IdRes6.contactCustomerServiceBizBusy).setOnClickListener {
            reportToolsClick(isMember = true)
            // The event is reported before the launch. The second argument, 1, selects the member
            // tool bar, and mParam is forwarded as is.
            WwUtil.startActivitySafely(
                this,
                MessageManager.get().getStartIntent_B2BHelpBarSettingActivity(
                    this,
                    1, // member tool bar
                    mParam
                )
            )
        }

        findViewById<ConstraintLayout>(IdRes6.dockSyncTaskIcon).setOnClickListener {
            reportToolsClick(isMember = false)
            WwUtil.startActivitySafely(
                this,
                MessageManager.get().getStartIntent_B2BHelpBarSettingActivity(
                    this,
                    0, // my tool bar
                    mParam
                )
            )
        }
    }

    private fun reportToolsClick(isMember: Boolean) {
        // Only the two known contextState values report anything; a null param, a null state or
        // any other value skips reporting. For example, state "b2b_tools_app_mainpage" with
        // isMember false reports "admin_workspace_chain_click_mychattoolbar" with count 1, under
        // the id shared by all four events.
        mParam?.contextState?.let {
            when (it) {
                "b2b_tools_app_grppage" -> {
                    if (isMember) {
                        SS.report(
                            79506168,
                            "admin_workspace_chaingroup_click_chattoolbar_members",
                            1
                        )
                    } else {
                        SS.report(
                            79506168,
                            "admin_workspace_chaingroup_click_mychattoolbar",
                            1
                        )
                    }
                }
                "b2b_tools_app_mainpage" -> {
                    if (isMember) {
                        SS.report(79506168, "admin_workspace_chain_click_chattoolbar_members", 1)
                    } else {
                        SS.report(79506168, "admin_workspace_chain_click_mychattoolbar", 1)
                    }
                }
            }
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                doBack()
            }
        }
    }

}
