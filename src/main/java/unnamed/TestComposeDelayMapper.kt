package unnamed

import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h
import io.reactivex.Observable as z6h
import java.util.concurrent.TimeUnit

object TestComposeDelayMapper : j8h<Boolean, e7h<out Long>> {
    /**
     * Waits testInterval milliseconds after each compose, whether it succeeded or failed.
     */
    fun delayCompose(it: Boolean): e7h<out Long> = z6h
        .timer(MailTestHelper.testInterval(MailTestHelper), TimeUnit.MILLISECONDS)

    override fun apply(value: Boolean): e7h<out Long> = delayCompose(value)
}
