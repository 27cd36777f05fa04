/*
 * On subscription, wraps the refresh token in a RefreshMSAccessTokenTokenReq and sends the
 * refreshmicrosofttoken action of the external_mail cgi through VidCgiManager. The emitter is
 * reached only through the success and error callbacks created here.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.RefreshMSAccessTokenTokenReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class RefreshMsAccessTokenSubscriber(
    private val refreshToken: String
) : EmitterSource<Any> {
    override fun subscribe(emitter: Emitter<Any>) {
        val req = RefreshMSAccessTokenTokenReq(refreshToken)
        val callbacks = NetworkCallbacks().apply {
            setOnSuccess(RefreshMsAccessTokenSuccess(emitter))
            setOnError(RefreshMsAccessTokenError(emitter))
        }
        VidCgiManager.sendCgi("external_mail", "action=refreshmicrosofttoken" +
            "&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
