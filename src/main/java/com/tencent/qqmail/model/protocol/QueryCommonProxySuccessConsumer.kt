/*
 * Applies a successful common-config response by dispatching each entry on its config_type. The
 * Gmail proxy entry updates the proxy config and the default XMail vid, with an empty string and 0
 * when its fields are missing. The QQ-login-to-XMail entry updates the login range.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonConfigType
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigRsp

import io.reactivex.functions.Consumer

object QueryCommonProxySuccessConsumer : Consumer<CommonconfigRsp> {
    override fun accept(rsp: CommonconfigRsp) {
        QMLog.log(4, "XMailPrivateProtocolManager", "queryGmailProxy success")
        // A null response list applies nothing, and entries of any other type are skipped.
        rsp.response?.forEach {
            if (it.config_type == CommonConfigType.KCOMMONCONFIGGMAILPROXY.value) {
                val gmail_proxy = it.gmail_proxy?.sysconfig ?: ""
                XMailPrivateProtocolManager.handleGmailProxy(gmail_proxy)
                QMSettingManager.sharedInstance().setDefaultXMailVid(it.gmail_proxy?.default_vid ?: 0L)
            } else if (it.config_type == CommonConfigType.KCOMMONCONFIGSWITCHQQLOGIN2XMAIL.value) {
                // A missing range falls back to 1000.
                XMailPrivateProtocolManager.handleQQXMailLoginRangeConfig(it.qqlogin_2_xmail_range ?: 1000)
            }
        }
    }
}
