/*
 * Logs the boolean outcome of an account-info update at level 4 without acting on it.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object SetAccountInfoSuccessConsumer: Consumer<Boolean> {
    override fun accept(success: Boolean) {
        QMLog.log(4, "XMailPrivateProtocolManager", "setAccountInfo ret: $success")
    }
}
