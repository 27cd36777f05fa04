/*
 * Recovers a failed login stream. A CGI error triggers one more login request, and any response
 * that request emits is turned into an error: either an account-status exception or the original
 * failure. Errors from the second request are checked for a disabled-account code before passing
 * on, and other throwables are re-emitted unchanged.
 */
package unnamed

import com.tencent.qqmail.xmail.datasource.net.exception.XMailAccountStatusException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class LoginErrorHandler2<T, R>(private val service: XMailAccountBase) : Function<Throwable, Observable<LoginRsp>> {
    override fun apply(throwable: Throwable): Observable<LoginRsp> {
        // Only XMailCgiException leads to the second login; the new stream replaces the failed
        // one.
        return if (throwable is XMailCgiException) {
            service.buildRequest().login()
                .doOnError(CgiErrorConsumer)
                .compose(AccountStatusTransformer(throwable))
        } else {
            Observable.error(throwable)
        }
    }

    object CgiErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (throwable is XMailCgiException) {
                // Error code -5102 on the second login is reported as a disabled account; the
                // error still continues downstream, because doOnError only observes it.
                if (throwable.errCode == -5102) {
                    AccountStatusReporter.onAccountDisabled(0)
                }
            }
        }
    }

    class AccountStatusTransformer(val throwable: Throwable) : ReactiveTransformer<LoginRsp, LoginRsp> {
        override fun apply(upstream: Observable<LoginRsp>): ObservableSource<LoginRsp> {
            return upstream.flatMap { loginRsp ->
                when {
                    // A response with acct_status reports 2 as disabled and 3 as frozen, and any
                    // status becomes XMailAccountStatusException; without acct_status, the
                    // original CGI error is re-emitted.
                    loginRsp.acct_status != null -> {
                        val status = (loginRsp.acct_status ?: 1L).toInt()
                        if (status == 2) {
                            AccountStatusReporter.onAccountDisabled(0)
                        } else if (status == 3) {
                            AccountStatusReporter.onAccountFrozen(0)
                        }
                        Observable.error(XMailAccountStatusException(status))
                    }

                    else -> Observable.error(throwable)
                }
            }
        }
    }
}
