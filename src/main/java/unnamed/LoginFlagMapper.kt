/*
 * Ignores the tick and starts MailTestHelper.autoLogin with false, whereas LoginCheckTrueMapper
 * passes true.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginFlagMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        return MailTestHelper.autoLogin(false)
    }
}
