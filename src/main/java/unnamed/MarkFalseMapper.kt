/*
 * Ignores the incoming Long and starts the mark test with isMark set to false.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object MarkFalseMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(long: Long): ObservableSource<out Boolean> {
        return MailTestHelper.markMailInfo(false)
    }
}
