package unnamed

import io.reactivex.ObservableSource

object UnreadCheckMapper : Function5<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        return MailTestHelper.unreadCheck()
    }
}
