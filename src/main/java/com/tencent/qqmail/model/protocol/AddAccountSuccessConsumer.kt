package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import io.reactivex.functions.Consumer as b8h

internal class AddAccountSuccessConsumer(private val accountId: Int) : b8h<Boolean> {
    /**
     * The Boolean is ignored, so even false reports success for accountId.
     */
    override fun accept(isSet: Boolean) {
        QMWatcherCenter.triggerSetPhotoSuccess(accountId)
    }
}
