/*
 * On success, tells the watcher centre that the photo was set for the stored account id, whatever
 * the emitted flag.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import io.reactivex.functions.Consumer

internal class AddAccountSuccessConsumer(private val accountId: Int) : Consumer<Boolean> {
    override fun accept(isSet: Boolean) {
        QMWatcherCenter.triggerSetPhotoSuccess(accountId)
    }
}
