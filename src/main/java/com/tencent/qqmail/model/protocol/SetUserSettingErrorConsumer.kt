/*
 * Error handler for a user-setting update. It logs the throwable under the manager's tag, then
 * calls onError on the callback if one was given.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer
import unnamed.UserSettingCallback

class SetUserSettingErrorConsumer(private val callback: UserSettingCallback?) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QMLog.logThrowable(6, "XMailPrivateProtocolManager", "setGlobalSetting error", throwable)
        callback?.onError()
    }
}
