/*
 * On subscription, sends the get_sync_pc_status action of the external_mail cgi with a plain
 * CommonReq. The new emitter is wired to fresh success and error callbacks.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

/**
 * The object has no fields, and each subscription builds its own callbacks, so separate
 * subscribers never share an emitter.
 */
object SyncPcStatusSubscriber : EmitterSource<Any> {
    override fun subscribe(emitter: Emitter<Any>) {
        val callbacks = NetworkCallbacks().apply {
            setOnSuccess(SyncPcStatusSuccess(emitter))
            setOnError(SyncPcStatusError(emitter))
        }
        val req = CommonReq()
        VidCgiManager.sendCgi("external_mail",
            "action=get_sync_pc_status&t=external_mail.json&f=xhtml&error=app",
            req, callbacks)
    }
}
