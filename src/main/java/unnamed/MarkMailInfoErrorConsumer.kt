/*
 * Logs an error from the markMailInformation check, together with its throwable, at level 6.
 */
package unnamed

import io.reactivex.functions.Consumer

object MarkMailInfoErrorConsumer : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        AppLog.logError(6, MailTestHelper.TAG, "markMailInformation error", error)
    }
}
