/*
 * Maps any Boolean to a timer that fires once after MailTestHelper.testInterval milliseconds,
 * spacing out repeated compose tests. The input value is ignored.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object TestComposeDelayMapper : Function<Boolean, ObservableSource<out Long>> {
    fun delayCompose(it: Boolean): ObservableSource<out Long> = Observable
        .timer(MailTestHelper.testInterval(MailTestHelper), TimeUnit.MILLISECONDS)

    override fun apply(value: Boolean): ObservableSource<out Long> = delayCompose(value)
}
