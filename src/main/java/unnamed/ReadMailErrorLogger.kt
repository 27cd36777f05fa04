/*
 * Logs errors of the read-mail test at error level under the testLoadMail message.
 */
package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

object ReadMailErrorLogger : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        AppLog.logThrowable(Log.ERROR,

            MailTestHelper.TAG, "testLoadMail error", result)


    }

}
