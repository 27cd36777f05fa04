/*
 * Logs the throwable that ended the testAllCgi run, at error level 6.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestAllCgiErrorConsumer : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        AppLog.logError(6, MailTestHelper.TAG, "testAllCgi error", error)
    }
}
