package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginStateMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // loadTestAccount runs before testLoginError is built; the tick value is unused.
        MailTestHelper.loadTestAccount()
        return MailTestHelper.testLoginError()
    }
}
