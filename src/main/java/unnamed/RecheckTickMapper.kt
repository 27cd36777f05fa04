/*
 * On each timer tick, reloads the test account and returns MailTestHelper.checkMail() as the next
 * Boolean stream.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object RecheckTickMapper : Function<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        MailTestHelper.loadTestAccount()
        return MailTestHelper.checkMail()
    }
}
