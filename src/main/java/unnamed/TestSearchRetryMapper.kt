package unnamed

import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h

object TestSearchRetryMapper : j8h<Long, e7h<out Boolean>> {
    /**
     * The incoming Long is ignored; each value starts a fresh testSearch.
     */
    fun mapToTestSearch(it: Long): e7h<out Boolean> = MailTestHelper.searchMail()

    override fun apply(value: Long): e7h<out Boolean> = mapToTestSearch(value)
}
