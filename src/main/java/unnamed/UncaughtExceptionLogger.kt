/*
 * Logs each uncaught exception and then forwards it to whatever handler was the default when this
 * logger was created. Finalizer watchdog timeouts are the exception: they are only logged.
 */
package unnamed

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.TimeoutException

class UncaughtExceptionLogger : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        // The default is captured at construction; if it was null, exceptions other than watchdog
        // timeouts are logged but go no further.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "uncaughtException:", ex, "unknown_file", "unknown_method", 0)
        // Finalizer watchdog timeouts are only logged, not passed on to the default handler
        if (ex is TimeoutException &&
            thread.getName() == "FinalizerWatchdogDaemon"
        ) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "TimeoutException:" + thread.getName() + ":" + ex.message,
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        } else {
            defaultHandler?.uncaughtException(thread, ex)
        }
    }
}
