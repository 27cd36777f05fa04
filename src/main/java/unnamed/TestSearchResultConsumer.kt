package unnamed

import android.util.Log

/**
 * Logs each testSearch result; nothing else is done with it.
 */
object TestSearchResultConsumer : b8h<Boolean> {
    fun logTestSearchResult(it: Boolean) {
        QMLog.log(Log.INFO, MailTestRunner.logTag(), "testSearch ret: $it")
    }

    override fun accept(t: Boolean) {
        logTestSearchResult(t)
    }
}
