package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function as Function5

object UnreadCheckMapper : Function5<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        return MailTestHelper.markReadMail(true)
    }
}
