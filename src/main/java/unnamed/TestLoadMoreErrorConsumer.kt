/*
 * Logs the throwable that ended the testLoadMore run, at error level 6.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoadMoreErrorConsumer : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        AppLog.logError(6, MailTestHelper.TAG, "testLoadMore error", error)
    }
}
