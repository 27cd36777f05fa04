/*
 * Shows a locally bundled HTML page as the anti-spam help screen: getHtmlFilePath names the
 * template to load, and initView sets the top bar title from a formatted string resource.
 */
package com.tencent.wework.customerservice.spam.main.entry

import com.tencent.wework.common.controller.CommonLocalH5Activity
import com.tencent.wework.customerservice.spam.utils.formatString
import unnamed.StringRes8
import unnamed.Template

class AntiSpamHelpActivity : CommonLocalH5Activity() {

    companion object {}

    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_SEND_INTRO
    }

    override fun initView() {
        super.initView()
        topBar.setDefaultStyle(formatString(StringRes8.anti_spam_help_title))
    }
}
