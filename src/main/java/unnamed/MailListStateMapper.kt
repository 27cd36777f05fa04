package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object MailListStateMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // loadTestAccount runs before mailList is built; the tick value is unused.
        MailTestHelper.loadTestAccount()
        return MailTestHelper.mailList()
    }
}
