/*
 * Ignores the timer tick and starts MailTestHelper.autoLogin with true, returning its Boolean
 * stream to the caller's flatMap.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginCheckTrueMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        return MailTestHelper.autoLogin(true)
    }
}
