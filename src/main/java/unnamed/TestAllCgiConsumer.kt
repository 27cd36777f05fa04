/*
 * Logs the Boolean outcome of the testAllCgi run at level 4.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestAllCgiConsumer : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "testAllCgi ret: ${ret}")
    }
}
