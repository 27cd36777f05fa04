/*
 * Starts the agree_sync_pc call once per subscription: it pairs a success and an error listener
 * around the same emitter and sends a new CommonReq through VidCgiManager to the external_mail
 * CGI.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object AgreeSyncPcSource : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = AgreeSyncPcSuccessListener(sub)
            onError = AgreeSyncPcErrorListener(sub)
        }
        VidCgiManager.sendCgi(
            "external_mail",
            "action=agree_sync_pc&t=external_mail.json&f=xhtml&error=app",
            CommonReq(),
            req
        )
    }
}
