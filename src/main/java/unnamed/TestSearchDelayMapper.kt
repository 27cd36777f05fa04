/*
 * Maps any Boolean to a one-shot timer of MailTestHelper.testInterval milliseconds, spacing out
 * repeated search tests. The input value is unused.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object TestSearchDelayMapper : Function<Boolean, ObservableSource<out Long>> {
    fun delayAfterBoolean(it: Boolean): ObservableSource<out Long> = Observable
        .timer(MailTestHelper.testInterval(MailTestHelper), TimeUnit.MILLISECONDS)

    override fun apply(value: Boolean): ObservableSource<out Long> = delayAfterBoolean(value)
}
