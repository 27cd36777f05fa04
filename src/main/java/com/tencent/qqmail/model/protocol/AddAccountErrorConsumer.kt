/*
 * Reports a failed photo-setting step for one account to the watcher centre by account id; the
 * throwable's details are not passed on.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import io.reactivex.functions.Consumer

internal class AddAccountErrorConsumer(private val accountId: Int) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QMWatcherCenter.triggerSetPhotoError(accountId)
    }
}
