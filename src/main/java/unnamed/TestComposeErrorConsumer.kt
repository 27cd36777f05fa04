/*
 * Logs a compose test failure together with its throwable at error level.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer
import android.util.Log

object TestComposeErrorConsumer : Consumer<Throwable> {
    fun logTestComposeError(it: Throwable) {
        QMLog.logWithThrowable(Log.ERROR, MailTestHelper.TAG, "testComposeMail error", it)
    }

    override fun accept(t: Throwable) {
        logTestComposeError(t)
    }
}
