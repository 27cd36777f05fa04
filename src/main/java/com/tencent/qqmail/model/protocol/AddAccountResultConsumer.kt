/*
 * Receives the boolean result of adding an account, logs it, and refreshes the mail manager's
 * config only when the add succeeded.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object AddAccountResultConsumer : Consumer<Boolean> {
    override fun accept(ret: Boolean) {
        QMLog.log(4, "XMailPrivateProtocolManager", "add account ret: $ret")
        if (ret) {
            QMMailManager.sharedInstance().updateConfig()
        }
    }
}
