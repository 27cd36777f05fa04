/*
 * Sends a numeric interface status code to the server and emits true once the request succeeds,
 * ignoring the reply body. Network errors are forwarded to the subscriber.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.ReportInterfaceStatusReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class InterfaceStatusReporter(private val statusCode: String) : EmitterSource<Boolean> {
    override fun subscribe(sub: Emitter<Boolean>) {
        val callbacks = NetworkCallbacks().apply {
            onSuccess = NetworkCallbacks.SuccessCallback { _, _ ->
                sub.onNext(true)
                sub.onComplete()
            }
            onError = NetworkCallbacks.ErrorCallback { _, _, e ->
                sub.onError(e)
                sub.onComplete()
            }
        }
        // The status string must parse as an Int; for example, "3" becomes 3. A non-numeric string
        // throws NumberFormatException before any request is sent.
        val req = ReportInterfaceStatusReq(statusCode.toInt())
        VidCgiManager.instance.sendCgi("external_mail",
            "action=report_interface_status&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
