/*
 * Ignores the Long, puts an invalid sid on the first account, then runs the compose test with
 * sendFlag true.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object SetErrorSidThenLoginMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(long: Long): ObservableSource<out Boolean> {
        MailTestHelper.setErrorSid()
        return MailTestHelper.composeMail(true)
    }

}
