/*
 * Requests an OAuth token for the given email and auth code through the external_mail
 * getmicrosofttoken action. MicrosoftTokenSuccessCallback or MicrosoftTokenErrorCallback reports
 * the result on the same emitter.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.GetMSTokenReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class MicrosoftTokenSource(private val email: String, private val authCode: String) : EmitterSource<Any?> {
    override fun subscribe(emitter: Emitter<Any?>) {
        val req = GetMSTokenReq(email, authCode)
        val wrapper = NetworkCallbacks()
        wrapper.onSuccess = MicrosoftTokenSuccessCallback(emitter)
        wrapper.onError = MicrosoftTokenErrorCallback(emitter)
        VidCgiManager.sendCgi("external_mail", "action=getmicrosofttoken&t=external_mail.json&f=xhtml&error=app", req, wrapper)
    }

}
