package unnamed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Ignores the tick value and, unlike MailListStateMapper, never calls loadTestAccount.
 */
object MailListStatusMapper : Function<Long, ObservableSource<out Boolean>> {
	override fun apply(aLong: Long): ObservableSource<out Boolean> {
		return MailTestHelper.checkMail()
	}
}
