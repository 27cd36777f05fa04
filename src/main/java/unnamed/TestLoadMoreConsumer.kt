/*
 * Logs the Boolean outcome of the testLoadMore run at level 4.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoadMoreConsumer : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "testLoadMore ret: ${ret}")
    }
}
