/*
 * Shows the group welcome message intro page as a local HTML template inside the shared local H5
 * activity. It adds a back icon and a right-hand text button to the top bar.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.controller.CommonLocalH5Activity

import unnamed.DrawableRes7
import unnamed.StringRes8
import unnamed.Template

/**
 * 群欢迎语介绍页面
 */
class EnterpriseGrpWelcomeMessageIntroActivity : CommonLocalH5Activity() {

    companion object {}

    override fun logTag(): String {
        return "CustomerServiceGroupSendIntroActivity"
    }

    private fun initTopBarView_2() {
        topBar.setButton(1, DrawableRes7.topBarBackIcon, 0)
        topBar.setButton(2, 0, StringRes8.introTopBarRightText)
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView, so these top bar buttons are set once the base view
        // setup is done.
        initTopBarView_2()
    }


    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_WELCOMEMSG_INTRO
    }

}
