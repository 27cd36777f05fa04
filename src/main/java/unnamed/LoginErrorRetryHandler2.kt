/*
 * Maps an error stream to a stream of retry signals, which is the function shape RxJava's
 * retryWhen takes: each emission from the refresh observable signals a resubscribe.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class LoginErrorRetryHandler2(val account: XMailAccount) :
    Function<Observable<Throwable>, Observable<Any>> {

    /**
     * Never reset, so one instance allows a single refresh over its whole life.
     */
    private var retryCount = 0


    // On login error -3, refreshes the token once after a one-second delay; any other error is passed on.
    override fun apply(errors: Observable<Throwable>): Observable<Any> {
        return errors
            .flatMap<Any> {
                // The count increments only after both other checks pass, so the first -3 sees 0
                // and refreshes, while a second -3 sees 1 and is rethrown.
                if (it is XMailLoginException && it.errCode == -3 && retryCount++ < 1) {
                    QMLog.log(6, "LoginErrorHandler", "need to refresh Token")
                    Observable.timer(1, TimeUnit.SECONDS).flatMap<Any> {
                        account.getRefreshTokenObservable()
                    }
                } else Observable.error(it as Throwable)
            }
    }
}
