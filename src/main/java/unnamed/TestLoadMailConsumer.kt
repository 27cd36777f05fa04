/*
 * Logs the Boolean outcome of the testLoadMail run at level 4.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoadMailConsumer : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "testLoadMail ret: ${ret}")
    }
}
