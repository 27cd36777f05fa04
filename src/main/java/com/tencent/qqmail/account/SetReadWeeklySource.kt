/*
 * Sends set_read_weekly to the external_mail CGI with a new CommonReq once per subscription; the
 * result reaches the subscriber only through SetReadWeeklySuccessListener and
 * SetReadWeeklyErrorListener, which share the emitter.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object SetReadWeeklySource : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = SetReadWeeklySuccessListener(sub)
            onError = SetReadWeeklyErrorListener(sub)
        }
        VidCgiManager.sendCgi(
            "external_mail",
            "action=set_read_weekly&t=external_mail.json&f=xhtml&error=app",
            CommonReq(),
            req
        )
    }
}
