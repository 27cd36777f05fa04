/*
 * Sends the get_notify_weekly action of the external_mail CGI. WeeklyNoticeSuccessCallback emits
 * the flag, or WeeklyNoticeErrorCallback the failure, on the subscriber's emitter.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.CommonReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

object WeeklyNoticeSource : EmitterSource<Any?> {
    override fun subscribe(emitter: Emitter<Any?>) {
        val wrapper = NetworkCallbacks()
        wrapper.onSuccess = WeeklyNoticeSuccessCallback(emitter)
        wrapper.onError = WeeklyNoticeErrorCallback(emitter)
        val req = CommonReq()
        VidCgiManager.sendCgi("external_mail", "action=get_notify_weekly&t=external_mail.json&f=xhtml&error=app", req, wrapper)
    }

}
