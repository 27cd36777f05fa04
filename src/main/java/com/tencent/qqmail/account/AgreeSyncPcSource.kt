package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter as b7h
import io.reactivex.ObservableOnSubscribe as c7h

object AgreeSyncPcSource : c7h<Any> {
    override fun subscribe(sub: b7h<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = AgreeSyncPcSuccessListener(sub)
            onError = AgreeSyncPcErrorListener(sub)
        }
        // Sends one agree_sync_pc request per subscription with a default CommonReq; results
        // arrive through the listeners.
        VidCgiManager.sendCgi(
            "external_mail",
            "action=agree_sync_pc&t=external_mail.json&f=xhtml&error=app",
            CommonReq(),
            req
        )
    }
}
