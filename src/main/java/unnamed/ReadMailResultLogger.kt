/*
 * Logs each Boolean result of the read-mail test at info level, labelled testLoadMail.
 */
package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

object ReadMailResultLogger : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        AppLog.log(Log.INFO,

            MailTestHelper.TAG, "testLoadMail ret: $result")



    }

}
