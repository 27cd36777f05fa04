/*
 * Adds retry, error mapping and response unwrapping to an Observable of ResponseBase. An
 * IOException is retried with exponential back-off while the network is available. Any remaining
 * error goes to NetworkErrorCheck, and responses pass through CgiResponseTransformer to yield R.
 */
package unnamed

import com.tencent.moai.template.model.ResponseBase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils
import com.tencent.qqmail.xmail.datasource.net.exception.handler.NetworkErrorCheck
import java.io.IOException
import java.util.concurrent.TimeUnit

fun <R> Observable<ResponseBase<R>>.request(
    cgi: () -> String,
    reportSuccess: () -> Unit,
    reportError: () -> Unit
): Observable<R> {
    return this.retryWhen { throwableObservable: Observable<Throwable> ->
        val zipper = BiFunction { error: Throwable, attempt: Int -> PairZipper.instance.createPair(error, attempt) }
        // Zipping with range(0, 3) numbers the failures 0, 1 and 2, so at most three failures are
        // ever seen.
        throwableObservable.zipWith(Observable.range(0, 3), zipper).flatMap {
            // Only attempts 0 and 1 retry, and only for IOException while the network is
            // available; anything else is re-emitted as the error.
            if (it.second < 2 && it.first is IOException && QMNetworkUtils.isNetworkAvailable()) {
                // The delay doubles per attempt: attempt 0 waits 1 second and attempt 1 waits 2
                // seconds.
                val delay = Math.pow(2.0, it.second.toDouble()).toLong()
                QMLog.log(
                    5,
                    "BaseService",
                    "Request failed, retry ${it.second + 1} time after $delay seconds, error: ${cgi()}, ${it.first}"
                )
                // The timer's emission makes retryWhen resubscribe to the source, which is the
                // retry.
                Observable.timer(delay, TimeUnit.SECONDS)
            } else
                Observable.error(it.first)
        }
    }.onErrorResumeNext(NetworkErrorCheck(cgi, reportError))
        .compose(CgiResponseTransformer(reportSuccess, reportError))
}
