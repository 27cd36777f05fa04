package unnamed

import android.util.Log

object ReadMailErrorLogger : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        // Logging only; the error still terminates the stream downstream.
        AppLog.logThrowable(Log.ERROR,

            MailTestHelper.TAG, "testLoadMail error", result)


    }

}
