package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginFalseMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // loadTestAccount runs before the login is built; the flag passed is false.
        MailTestHelper.loadTestAccount()
        return MailTestHelper.loginWithFlag(false)
    }
}
