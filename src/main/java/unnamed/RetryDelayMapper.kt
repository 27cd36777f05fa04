/*
 * Maps each Boolean result, whatever its value, to a timer that emits 0L once after
 * MailTestHelper.getRetryDelay() milliseconds and then completes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object RetryDelayMapper : Function<Boolean, ObservableSource<Long>> {
    override fun apply(result: Boolean): ObservableSource<Long> {
        return Observable.timer(MailTestHelper.getRetryDelay(), TimeUnit.MILLISECONDS)
    }
}
