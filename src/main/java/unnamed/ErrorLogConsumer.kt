/*
 * An RxJava Consumer that casts its input to Throwable and logs the message at level 4 under a
 * fixed tag; a null throwable logs "null".
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Any?> {
    public fun logError(th: Throwable?) {
        QMLog.log(
            4,
            /* tag= */ "AgentProtocolGuideFragment",
            /* content= */ " get manage corp info error ${th?.message}",
        )
    }

    public override fun accept(o: Any?) {
        logError(o as Throwable?)
    }
}
