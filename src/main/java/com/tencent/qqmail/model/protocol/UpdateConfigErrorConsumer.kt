/*
 * Stateless consumer that logs a failed config update, appending the throwable's string form to
 * the message.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

object UpdateConfigErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QMLog.log(6, "XMailPrivateProtocolManager", "updateConfig error " + throwable)
    }
}
