/*
 * Turns CGI errors in an Rx login stream into XMailLoginException codes. -20002 becomes -2, -20032
 * and -20033 become -1, and unrecoverable codes plus -20022 and -20038 become -3. Each mapped
 * error keeps the description, the message and the original exception.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import io.reactivex.Observable
import io.reactivex.functions.Function

class XMailLoginErrorMapper<R> : Function<Throwable, Observable<R>> {
    override fun apply(throwable: Throwable): Observable<R> {
        if (throwable is XMailCgiException) {
            if (throwable.errCode == -20002) {
                QMLog.log(6, "XmailLoginErrorCheck", "session expired!")
                return Observable.error(XMailLoginException(-2, throwable.description, throwable.message, throwable))
            } else if (throwable.errCode == -20032 || throwable.errCode == -20033) {
                QMLog.log(6, "XmailLoginErrorCheck", "pwd expired!")
                return Observable.error(XMailLoginException(-1, throwable.description, throwable.message, throwable))
            } else if (XMailCgiException.isUnrecoverableError(throwable.errCode) || throwable.errCode == -20022 || throwable.errCode == -20038) {
                QMLog.log(6, "XmailLoginErrorCheck", "pwd invalid! code " + throwable.errCode)
                return Observable.error(XMailLoginException(-3, throwable.description, throwable.message, throwable))
            }
        }
        // Every path returns an error Observable, so the stream still fails, and unmatched errors
        // pass through unchanged.
        return Observable.error(throwable)
    }
}
