package unnamed

import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h

object TestSearchRetryMapper2 : j8h<Long, e7h<out Boolean>> {
    fun runTestAndRetry(it: Long): e7h<out Boolean> {
        // loadTestAccount runs before every compose test; the Long is ignored and attachments are
        // always requested.
        MailTestHelper.loadTestAccount()
        return MailTestHelper.composeMail(true)
    }

    override fun apply(value: Long): e7h<out Boolean> = runTestAndRetry(value)
}
