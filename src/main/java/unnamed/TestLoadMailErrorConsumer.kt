/*
 * Logs the throwable that ended the testLoadMail run, at error level 6.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoadMailErrorConsumer : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        AppLog.logError(6, MailTestHelper.TAG, "testLoadMail error", error)
    }
}
