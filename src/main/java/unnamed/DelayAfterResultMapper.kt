/*
 * Drops the Boolean result and returns a timer that emits a single Long after a random 3 to 5
 * second wait.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object DelayAfterResultMapper : Function<Boolean, ObservableSource<out Long>> {
    override fun apply(result: Boolean): ObservableSource<out Long> {
        return Observable.timer(MailTestHelper.randomSleepShort(), TimeUnit.MILLISECONDS)
    }
}
