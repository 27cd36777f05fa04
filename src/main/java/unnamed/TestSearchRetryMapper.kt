/*
 * Ignores the timer tick and starts a new mail search, so every tick yields one fresh search
 * Observable.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object TestSearchRetryMapper : Function<Long, ObservableSource<out Boolean>> {
    fun mapToTestSearch(it: Long): ObservableSource<out Boolean> = MailTestHelper.searchMail()

    override fun apply(value: Long): ObservableSource<out Boolean> = mapToTestSearch(value)
}
