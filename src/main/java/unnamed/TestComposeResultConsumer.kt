/*
 * Logs each compose test result, true or false, at info level.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer
import android.util.Log

object TestComposeResultConsumer : Consumer<Boolean> {
    fun logTestComposeResult(it: Boolean) {
        QMLog.log(Log.INFO, MailTestHelper.TAG, "testComposeMail ret: $it")
    }

    override fun accept(t: Boolean) {
        logTestComposeResult(t)
    }
}
