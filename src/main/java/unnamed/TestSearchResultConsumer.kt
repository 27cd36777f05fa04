/*
 * Logs each search test result, true or false, at info level.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer
import android.util.Log

object TestSearchResultConsumer : Consumer<Boolean> {
    fun logTestSearchResult(it: Boolean) {
        QMLog.log(Log.INFO, MailTestHelper.TAG, "testSearch ret: $it")
    }

    override fun accept(t: Boolean) {
        logTestSearchResult(t)
    }
}
