/*
 * Shows a local HTML introduction to group sending inside CommonLocalH5Activity. It adds two
 * top-bar buttons after the base view is set up, and supplies the page path and a log tag.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.controller.CommonLocalH5Activity
import unnamed.DrawableRes7
import unnamed.StringRes8
import unnamed.Template
import unnamed.TpfEventHandler2

class CustomerServiceGroupSendIntroActivity : CommonLocalH5Activity(), TpfEventHandler2 {


    companion object {
    }

    private fun initTopBarButtons() {
        // Button 1 shows an icon with no text, and button 2 shows the title string with no icon.
        getTopBar().setButton(1, DrawableRes7.top_bar_button_icon, 0)
        getTopBar().setButton(2, 0, StringRes8.group_send_intro_title)
    }

    override fun initView() {
        super.initView()
        initTopBarButtons()
    }

    override fun logTag(): String {
        return "CustomerServiceGroupSendIntroActivity"
    }

    /**
     * Template.CUSTOMER_GROUP_SEND_INTRO is the local HTML file the base activity loads.
     */
    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_SEND_INTRO
    }
}
