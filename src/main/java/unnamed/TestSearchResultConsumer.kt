package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer as b8h
import android.util.Log

/**
 * Logs each testSearch result; nothing else is done with it.
 */
object TestSearchResultConsumer : b8h<Boolean> {
    fun logTestSearchResult(it: Boolean) {
        QMLog.log(Log.INFO, MailTestHelper.TAG, "testSearch ret: $it")
    }

    override fun accept(t: Boolean) {
        logTestSearchResult(t)
    }
}
