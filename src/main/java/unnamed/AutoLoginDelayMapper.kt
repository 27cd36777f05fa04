/*
 * Ignores the Boolean result and returns a timer that emits a single 0L after
 * MailTestHelper.waitDelay() milliseconds, spacing out the next step.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object AutoLoginDelayMapper : Function<Boolean, ObservableSource<out Long>> {
    override fun apply(ret: Boolean): ObservableSource<out Long> {
        return Observable.timer(MailTestHelper.waitDelay(), TimeUnit.MILLISECONDS)
    }
}
