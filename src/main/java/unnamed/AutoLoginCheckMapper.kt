package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Ignores the tick value and never calls loadTestAccount before checking.
 */
object AutoLoginCheckMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        return MailTestHelper.checkAutoLogin()
    }
}
