package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function as Function5

object RecheckTickMapper : Function5<Long, ObservableSource<Boolean>> {
    override fun apply(tick: Long): ObservableSource<Boolean> {
        MailTestHelper.loadTestAccount()
        return MailTestHelper.checkMail()
    }
}
