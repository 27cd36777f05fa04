package unnamed

import io.reactivex.ObservableSource

object RecheckTickMapper : Function5<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        MailTestHelper.resetMailState()
        return MailTestHelper.recheck()
    }
}
