/*
 * Sends the get_notice_domain action of the external_mail CGI with a CommonReq.
 * NoticeDomainSuccessCallback and NoticeDomainErrorCallback report to the subscriber's emitter.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

object NoticeDomainSource : EmitterSource<Any?> {
    override fun subscribe(emitter: Emitter<Any?>) {
        val wrapper = NetworkCallbacks()
        wrapper.onSuccess = NoticeDomainSuccessCallback(emitter)
        wrapper.onError = NoticeDomainErrorCallback(emitter)
        val req = CommonReq()
        VidCgiManager.sendCgi("external_mail", "action=get_notice_domain&t=external_mail.json&f=xhtml&error=app", req, wrapper)
    }

}
