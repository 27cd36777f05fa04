/*
 * Shared stateless consumer that only logs a failed user-setting fetch with its throwable and
 * notifies nobody.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

object SetUserSettingErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QMLog.logThrowable(3, "XMailPrivateProtocolManager", "getuserSetting error ", throwable)
    }
}
