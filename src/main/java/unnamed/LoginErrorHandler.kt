/*
 * Decides which login errors in an RxJava error stream lead to a retry. Its Function shape matches
 * what retryWhen takes.
 */
package unnamed

import android.util.Log

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class LoginErrorHandler(val account: XMailAccount) : Function<Observable<Throwable>, Observable<Any>> {

    /**
     * The count is shared by every error seen by this instance. Because of the post-increment, the
     * first -2 error sees 0 and retries, while a later one sees 1 and is passed on.
     */
    var retryCount = 0

    // On login error -2 the sid is refreshed once after a second; any other error is passed on.
    override fun apply(t: Observable<Throwable>): Observable<Any> {
        return t.flatMap<Any> {
            if (it is XMailLoginException && it.errCode == -2 && retryCount++ < 1) {
                QMLog.log(Log.ERROR, "LoginErrorHandler", "need to refresh sid")
                Observable.timer(1, TimeUnit.SECONDS).flatMap { account.getRefreshSidObservable() }
            } else {
                Observable.error(it)
            }
        }
    }
}
