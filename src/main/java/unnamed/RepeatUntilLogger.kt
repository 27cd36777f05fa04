package unnamed

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

class RepeatUntilLogger(private val reqCount: Ref.IntRef) : BooleanSupplier {
    // Only logs the attempt count; never stops the repetition.
    override fun getAsBoolean(): Boolean {
        // Post-increment logs the count before bumping it, so the first call logs 0.
        AppLog.log(4, MailTestHelper.tag, "repeatUntil time: ${reqCount.element++}")
        return false
    }
}
