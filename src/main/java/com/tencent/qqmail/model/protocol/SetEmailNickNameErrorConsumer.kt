/*
 * Handles a failed nickname update by logging a fixed message at level 6, without the error
 * object.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object SetEmailNickNameErrorConsumer : Consumer<Throwable> {
    override fun accept(err: Throwable) {
        QMLog.log(6, "XMailPrivateProtocolManager", "set nick success")
    }
}
