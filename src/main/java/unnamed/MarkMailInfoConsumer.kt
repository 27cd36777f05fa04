/*
 * Logs the Boolean result of the markMailInformation check at log level 4.
 */
package unnamed

import io.reactivex.functions.Consumer

object MarkMailInfoConsumer : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "markMailInformation ret: ${ret}")
    }
}
