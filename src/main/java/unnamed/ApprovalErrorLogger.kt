/*
 * Logs an error from the approval-event observable at error level, passing the throwable to
 * AppLog.
 */
package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

object ApprovalErrorLogger : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        AppLog.logThrowable(Log.ERROR,

            MailTestHelper.TAG, "loadApprovel error", result)


    }

}
