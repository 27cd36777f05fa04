/*
 * Logs an error from the auto-login stream with its throwable under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object AutoLoginErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.logThrowable(6, MailTestHelper.tag, "testAutoLogin error", error)
    }
}
