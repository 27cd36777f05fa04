/*
 * Logs a failed common push-config query at level 6, passing the throwable itself to the logger.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object QueryCommonPushConfigErrorConsumer : Consumer<Throwable> {
    override fun accept(err: Throwable) {
        QMLog.logWithThrowable(6, "XMailPrivateProtocolManager", "queryCommonPushConfig error", err)
    }
}
