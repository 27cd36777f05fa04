/*
 * Logs, at level 6, any error from the common-config proxy query and does nothing else with it.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object QueryCommonProxyErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QMLog.log(6, "XMailPrivateProtocolManager", "queryGmailProxy error $throwable")
    }
}
