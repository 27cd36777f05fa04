/*
 * On each tick, ignores the tick value and returns MailTestHelper.markReadMail(true) as the next
 * stream.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object UnreadCheckMapper : Function<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        return MailTestHelper.markReadMail(true)
    }
}
