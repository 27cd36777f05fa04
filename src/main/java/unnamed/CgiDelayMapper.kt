package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function as Function5
import java.util.concurrent.TimeUnit

object CgiDelayMapper : Function5<Boolean, ObservableSource<Long>> {
    override fun apply(result: Boolean): ObservableSource<Long> {
        return Observable2.timer(MailTestHelper.getCgiDelay(), TimeUnit.MILLISECONDS)
    }
}
