package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Ignores the tick value and, unlike the resetting mappers, never calls loadTestAccount.
 */
object TickToStatusMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        return MailTestHelper.checkLoginStatus()
    }
}
