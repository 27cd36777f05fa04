/*
 * Logs the markReadMail result together with the isUnread flag the consumer was created with.
 */
package unnamed

import io.reactivex.functions.Consumer

class MarkReadMailConsumer(private val isUnread: Boolean) : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "markReadMail isUnread: $isUnread,  ret: ${ret}")
    }
}
