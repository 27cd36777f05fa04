package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.ReportEnterTabReq
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter as b7h
import io.reactivex.ObservableOnSubscribe as c7h

/**
 * Each subscription sends one report_enter_tab request; success and failure reach the subscriber
 * only through the two callbacks.
 */
object EnterTabReportSource : c7h<Any> {
    override fun subscribe(sub: b7h<Any>) {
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
