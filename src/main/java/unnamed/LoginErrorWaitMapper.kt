/*
 * The Boolean input is unused; returns a one-shot timer that fires 0L after
 * MailTestHelper.waitDelay() milliseconds and then completes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object LoginErrorWaitMapper : Function<Boolean, ObservableSource<out Long>> {
    override fun apply(bool: Boolean): ObservableSource<out Long> {
        return Observable.timer(MailTestHelper.waitDelay(), TimeUnit.MILLISECONDS)
    }
}
