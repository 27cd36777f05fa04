/*
 * Success handler for a user-setting update. It records a trace tagged with the current account
 * uin, writes a log line, then calls onSuccess on the optional callback. The response body is not
 * read.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp
import io.reactivex.functions.Consumer
import unnamed.StringTrace
import unnamed.TraceLogger
import unnamed.UserSettingCallback
import unnamed.VidAccountManager

class SetUserSettingSuccessConsumer(private val callback: UserSettingCallback?) : Consumer<UsersettingRsp> {
    override fun accept(usersettingRsp: UsersettingRsp) {
        TraceLogger.log(StringTrace.of("SetUserSetting" + VidAccountManager.xmailUin))
        QMLog.log(4, "XMailPrivateProtocolManager", "setGlobalSetting success")
        callback?.onSuccess()
    }
}
