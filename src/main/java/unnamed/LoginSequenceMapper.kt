package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LoginSequenceMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // resetState runs before checkLoginSequence is built; the tick value is unused.
        MailTestHelper.resetState()
        return MailTestHelper.checkLoginSequence()
    }
}
