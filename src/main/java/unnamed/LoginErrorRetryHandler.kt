/*
 * Has the shape of an RxJava retryWhen handler for login errors: the first XMailLoginException
 * with error code -1 triggers one password refresh after a one-second delay, and the refresh's
 * emission lets the source resubscribe. Any other error, or any later -1 error, is re-emitted as
 * an error and ends retrying. The count lives in the instance, so reusing one handler keeps its
 * spent retry.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class LoginErrorRetryHandler(val account: XMailAccount) : Function<
        Observable<Throwable>, Observable<Any>> {
    private var retryCount = 0

    override fun apply(observable: Observable<Throwable>): Observable<Any> {
        return observable.flatMap(object : Function<Throwable, ObservableSource<out Any>> {
            override fun apply(throwable: Throwable): ObservableSource<out Any> {
                if (throwable is XMailLoginException) {
                    if (throwable.getErrCode() == -1) {
                        // Post-increment: the first matching error sees 0 and retries, every later
                        // one sees 1 or more and falls through.
                        if (retryCount++ < 1) {
                            QMLog.log(6, "LoginErrorHandler", "need to refresh pwd")
                            return Observable.timer(1L, TimeUnit.SECONDS)
                                .flatMap(object : Function<Long, ObservableSource<out XMailAccount>> {
                                    override fun apply(aLong: Long): ObservableSource<out XMailAccount> {
                                        return account.getRefreshPwdObservable()
                                    }
                                })
                        }
                    }
                }
                return Observable.error<Any>(throwable)
            }
        })
    }
}
