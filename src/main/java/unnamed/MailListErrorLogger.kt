/*
 * Logs an error from the mail-list stream with its throwable under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object MailListErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.logThrowable(6, MailTestHelper.tag, "testMailList error", error)
    }
}
