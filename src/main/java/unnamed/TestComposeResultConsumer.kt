package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer as b8h
import android.util.Log

/**
 * Logs each compose result; nothing else is done with it.
 */
object TestComposeResultConsumer : b8h<Boolean> {
    fun logTestComposeResult(it: Boolean) {
        QMLog.log(Log.INFO, MailTestHelper.TAG, "testComposeMail ret: $it")
    }

    override fun accept(t: Boolean) {
        logTestComposeResult(t)
    }
}
