/*
 * Logs each Boolean result of the approval-event observable at info level.
 */
package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

object ApprovalResultLogger : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        AppLog.log(Log.INFO, MailTestHelper.TAG, "loadApprovel ret: $result")
    }

}
