package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object TestSearchRetryMapper2 : Function<Long, ObservableSource<out Boolean>> {
    fun runTestAndRetry(it: Long): ObservableSource<out Boolean> {
        // loadTestAccount runs before every compose test; the Long is ignored and attachments are
        // always requested.
        MailTestHelper.loadTestAccount()
        return MailTestHelper.composeMail(true)
    }

    override fun apply(value: Long): ObservableSource<out Boolean> = runTestAndRetry(value)
}
