/*
 * Maps an error in an Rx stream to an error Observable, which fits operators such as
 * onErrorResumeNext. Six XMailCgiException codes become XMailAccountStatusException with a sub
 * code; every other error is passed through unchanged.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Function
import com.tencent.qqmail.xmail.datasource.net.exception.XMailAccountStatusException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailException

class ErrorMapper<R> : Function<Throwable, Observable<R>> {
    override fun apply(t: Throwable): Observable<R> {
        return if (t is XMailCgiException) {
            // For example, -21015 becomes sub code 4 and -21017 becomes 3, while -21016 and -21004
            // both become -2. The description, message and original exception are handed to the
            // new exception.
            val newException: XMailException = when (t.errCode) {
                -21014, -21015, -21017, -21018, -21016, -21004 ->
                    // 添加sub code区分错误
                    XMailAccountStatusException(
                        when (t.errCode) {
                            -21014 -> -1
                            -21015 -> 4
                            -21016 -> -2
                            -21017 -> 3
                            -21018 -> -3
                            -21004 -> -2
                            else -> -1
                        },
                        t.description,
                        t.message,
                        t
                    )
                else -> t
            }

            Observable.error(newException)
        } else {
            Observable.error(t)
        }
    }
}
