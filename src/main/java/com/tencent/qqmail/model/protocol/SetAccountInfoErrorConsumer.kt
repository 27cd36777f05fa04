/*
 * Logs a failed account-info update at level 4; the error is neither rethrown nor otherwise
 * handled.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object SetAccountInfoErrorConsumer: Consumer<Throwable> {
    override fun accept(err: Throwable) {
        QMLog.log(4, "XMailPrivateProtocolManager", "setAccountInfo error $err")
    }
}
