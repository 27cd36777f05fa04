/*
 * Sends the useweworkmail action to the external_mail CGI with a new CommonReq once per
 * subscription, wiring UseWeworkMailSuccessListener and UseWeworkMailErrorListener to the same
 * emitter so that one of them finishes the stream.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object UseWeworkMailSource : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = UseWeworkMailSuccessListener(sub)
            onError = UseWeworkMailErrorListener(sub)
        }
        VidCgiManager.sendCgi(
            "external_mail",
            "action=useweworkmail&t=external_mail.json&f=xhtml&error=app",
            CommonReq(),
            req
        )
    }
}
