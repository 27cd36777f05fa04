/*
 * Shows the chat-tools settings screen with a member-tool row and a my-tool row, and adjusts its
 * texts and icon for education and education-training corporations. The member row always opens
 * the help-bar settings screen with type 1. The my-tool row either hands off to contactManager or
 * opens the same settings screen with type 0, depending on isSupportGuide. Both settings launches
 * forward the customer_service_define_tool_panel_config_from_type integer from this screen's own
 * intent, defaulting to 0, and education corporations also get a count report on each row tap.
 */
package com.tencent.wework.customerservice.controller

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.CustomerServiceProvider
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.WebNavigator

class ChatToolsSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    private val TAG = "ChatToolsSettingActivity"

    fun getLogTag(): String {
        return TAG
    }

    /**
     * Recomputed on every read. It is false for education-industry corporations or when the
     * customer service is the self server, and true otherwise. The my-tool click reads it twice,
     * once for the log and once for the branch.
     */
    private val isSupportGuide: Boolean
        get() {
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() ||
                CustomerServiceProvider.getCustomerService().isSelfCustomerServer()
            ) {
                return false
            }
            return true
        }

    fun doBack() {
        finish()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_chat_tools_setting)
        return null
    }

    fun initTopBar() {
        val topBar = findViewById<TopBarView>(IdRes6.conferenceUtilPhoneIntercept)
        topBar.setButton(1, DrawableRes7.topbar_back_icon, 0)
        topBar.setButton(2, 0, StringRes8.sharAddC)
        topBar.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        findViewById<ConstraintLayout>(IdRes6.contactCustomerServiceBizBusy).setOnClickListener {
            if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                SS.reportCount(SS.EmCountReportItem.CLICK_SET_MEMBER_TOOL,1)
            }
            // Type 1 selects the member tool bar, matching this row. The from-type value is copied
            // from this screen's intent, so the settings screen receives the same value this
            // screen was launched with.
            val intent =
                MessageManager.get().getStartIntent_HelpBarSettingActivity(1)
                    .apply {
                        putExtra(
                            "customer_service_define_tool_panel_config_from_type",
                            getIntent()?.getIntExtra(
                                "customer_service_define_tool_panel_config_from_type",
                                0
                            )
                        )
                    }
            WwUtil.startActivitySafely(this, intent)
        }

        findViewById<ConstraintLayout>(IdRes6.dockSyncTaskIcon).setOnClickListener {
            if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                SS.reportCount(SS.EmCountReportItem.CLICK_MY_TOOL,1)
            }
            Logger2.log(getLogTag(), "isSupportGuide ", isSupportGuide, " isCurrentEnterpriseAdmin ", EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin())
            // When guidance is supported, the settings screen is not opened at all; contactManager
            // instead receives whether the current user is an enterprise admin.
            if (isSupportGuide) {
                CustomerServiceProvider.getCustomerService().contactManager(this, EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin())
            } else {
                WebNavigator.get().markRequestForeignerWorkBannerList()
                val intent =
                    MessageManager.get().getStartIntent_HelpBarSettingActivity(0)
                        .apply {
                            // Unlike the member row, this row adds the from-type extra only when
                            // this screen has an intent; otherwise the settings intent goes out
                            // without it.
                            getIntent()?.let {
                                putExtra(
                                    "customer_service_define_tool_panel_config_from_type",
                                    it.getIntExtra(
                                        "customer_service_define_tool_panel_config_from_type",
                                        0
                                    )
                                )
                            }
                        }
                WwUtil.startActivitySafely(this, intent)
            }
        }

        // The default titles are set first so the education branch below can overwrite them. The
        // safe calls tolerate a layout that lacks the view.
        findViewById<ConfigurableTextView>(IdRes6.contactsInCommonGrouptitle)?.text =
            BaseStringUtil.getString(StringRes8.sharAddT)

        findViewById<ConfigurableTextView>(IdRes6.employeeProfileContactTitle)?.text =
            BaseStringUtil.getString(StringRes8.sharAddR)

        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            findViewById<ImageView>(IdRes6.bzservicemsgHexiuIcon)?.setImageResource(DrawableRes7.workdesk_icon_wed)
            findViewById<ConfigurableTextView>(IdRes6.contactsInCommonGrouptitle)?.text =
                WwUtil.getResString(StringRes8.sharAddD)
            findViewById<ConfigurableTextView>(IdRes6.collaboracrdRightTv)?.text =
                WwUtil.getResString(StringRes8.sharAddE)
            findViewById<ConfigurableTextView>(IdRes6.bzIconMsgRightTv)?.text =
                WwUtil.getResString(StringRes8.sharAddP)
            findViewById<ConfigurableTextView>(IdRes6.collaboracrdResourceTv)?.text =
                WwUtil.getResString(StringRes8.sharAddS)
            findViewById<ConfigurableTextView>(IdRes6.employeeProfileContactTitle)?.text =
                BaseStringUtil.getString(StringRes8.sharAddW)
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
            findViewById<ImageView>(IdRes6.bzservicemsgHexiuIcon)?.setImageResource(DrawableRes7.workdesk_icon_wet)
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            // Both 1 and 128 go back; any other ID, such as title button 2, is ignored.
            1, 128 -> {
                doBack()
            }
        }
    }

}
