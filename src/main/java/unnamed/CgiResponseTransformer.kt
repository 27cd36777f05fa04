/*
 * Turns a stream of CGI response envelopes into a stream of their payloads, with the upstream work
 * moved to the network scheduler. Each envelope first updates the shared server time. A nonzero
 * head.ret then becomes an error that carries the head; otherwise the data is emitted. The
 * matching reporter callback runs in either case.
 */
package unnamed

import android.util.Log
import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import io.reactivex.Observable
import io.reactivex.ObservableSource

class CgiResponseTransformer<R>(
    val reportSuccess: () -> Unit,
    val reportError: () -> Unit
) : ReactiveTransformer<ResponseBase<R>, R> {
    override fun apply(upstream: Observable<ResponseBase<R>>): ObservableSource<R> {
        // Inside flatMap the server time is taken from head.time. When head.time is null it falls
        // back to the device clock divided by 1000, so 12345678 ms gives 12345 s. This happens
        // before ret is checked.
        return upstream
            .subscribeOn(ThreadSchedulers.network())
            .flatMap { xmResponseBase: ResponseBase<R> ->
                QMSettingManager.sharedInstance().svrTime =
                    xmResponseBase.head.time
                        ?: (System.currentTimeMillis()) / 1000
                if (xmResponseBase.head.ret != 0) {
                    QMLog.log(Log.ERROR, "XmailCgiErrorCheck", "cgi request error, head: ${xmResponseBase.head}")
                    CgiReporter.reportError(reportError, xmResponseBase.head)
                    // The error carries the whole head, so subscribers can read ret from it, and
                    // no data is emitted for this response.
                    return@flatMap Observable.error<R>((XMailCgiException(xmResponseBase.head)))
                } else {
                    CgiReporter.reportSuccess(reportSuccess, xmResponseBase.head)
                    return@flatMap Observable.just<R>(xmResponseBase.data)
                }
            }
    }
}
