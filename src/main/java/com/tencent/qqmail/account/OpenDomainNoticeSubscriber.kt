/*
 * On subscription, sends the open_notice_sync action of the external_mail cgi through
 * VidCgiManager for the given domains. Success and error are wired back to the subscribing
 * emitter.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.OpenDomainNoticeReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class OpenDomainNoticeSubscriber(
    private val domains: List<String>,
    private val open: Boolean
) : EmitterSource<Any> {
    override fun subscribe(emitter: Emitter<Any>) {
        val callbacks = NetworkCallbacks().apply {
            setOnSuccess(OpenDomainNoticeSuccess(emitter))
            setOnError(OpenDomainNoticeError(emitter))
        }
        // The open flag is sent as an int: true becomes 1 and false becomes 0.
        val req = OpenDomainNoticeReq(domains, if (open) 1 else 0)
        VidCgiManager.sendCgi("external_mail", "action=open_notice_sync" +
            "&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
