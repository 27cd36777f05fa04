package unnamed

import android.util.Log

object ApprovalErrorLogger : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        // doOnError only logs; the error still propagates and ends the stream.
        AppLog.logThrowable(Log.ERROR,

            MailTestHelper.TAG, "loadApprovel error", result)


    }

}
