/*
 * Exception for login failures that carries an app code, a server error code and optional tips.
 * Its message is resolved from errCode when the exception is constructed.
 */
package com.tencent.qqmail.account.login.exmail.net.exception

import com.tencent.wework.common.utils.WwUtil
import unnamed.R

class ExmailLoginException(
    val appCode: Int,
    val errCode: Int,
    var errTips: String? = null,
    throwable: Throwable? = null
): Exception(getErrorMessage(errCode), throwable) {

    companion object {
        /**
         * Looks up a localized string for known codes. Both 100 and -76 map to the same text, and
         * any unlisted code, such as 0, gives an empty message.
         */
        fun getErrorMessage(errCode: Int): String {
            return when (errCode) {
                -75 -> WwUtil.appContext.getString(R.string.login_exmail_phone_no_account)
                -74 -> WwUtil.appContext.getString(R.string.login_exmail_phone_verify_error)
                -73 -> WwUtil.appContext.getString(R.string.login_exmail_send_sms_error)
                -72 -> WwUtil.appContext.getString(R.string.login_exmail_send_sms_limit)
                -68 -> WwUtil.appContext.getString(R.string.login_exmail_wx_no_account)
                100, -76 -> WwUtil.appContext.getString(R.string.login_exmail_account_forbidden)
                -111 -> WwUtil.appContext.getString(R.string.mailplugin_login_need_pwd)
                -110 -> WwUtil.appContext.getString(R.string.login_exmail_account_no_found)
                -200 -> WwUtil.getString(R.string.exmail_login_ip_forbidden)
                else -> ""
            }
        }
    }
}
