/*
 * Logs a markReadMail failure at level 6, tagged with the isUnread flag and the throwable.
 */
package unnamed

import io.reactivex.functions.Consumer

class MarkReadMailErrorConsumer(private val isUnread: Boolean) : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        AppLog.logError(6, MailTestHelper.TAG, "markReadMail isUnread: $isUnread error", error)
    }
}
