/*
 * Sends the report_enter_tab action to the report_info CGI once per subscription with a
 * ReportEnterTabReq body; the EnterTabReport success and error callbacks share the subscriber's
 * emitter and decide what the stream emits.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.ReportEnterTabReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object EnterTabReportSource : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val callback = QMNetworkCallbacks().apply {
            onSuccess = EnterTabReportSuccessCallback(sub)
            onError = EnterTabReportErrorCallback(sub)
        }
        val req = ReportEnterTabReq()
        VidCgiManager.sendCgi(
            "report_info",
            "action=report_enter_tab&t=report_info.json&f=xhtml&error=app",
            req,
            callback
        )
    }
}
