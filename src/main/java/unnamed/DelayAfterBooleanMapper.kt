/*
 * Ignores the Boolean it receives and returns a timer that emits one Long after a random wait of 3
 * to 5 seconds.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object DelayAfterBooleanMapper : Function<Boolean, ObservableSource<out Long>> {
    override fun apply(result: Boolean): ObservableSource<out Long> {
        return Observable.timer(MailTestHelper.randomSleepShort(), TimeUnit.MILLISECONDS)
    }
}
