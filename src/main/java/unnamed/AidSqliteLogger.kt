/*
 * Sends info and error messages under the tag "AidSqlite" to the AidLogger passed to setLogger, or
 * to Android's Log while none has been set.
 */
package unnamed

import android.util.Log

internal object AidSqliteLogger {
    /**
     * Stays null until setLogger runs, and each log call checks it again.
     */
    private var logger: AidLogger? = null

    @JvmStatic
    fun logInfo(msg: String) {
        if (logger == null) {
            Log.i("AidSqlite", msg)
        } else {
            logger!!.i("AidSqlite", msg)
        }
    }

    @JvmStatic
    fun logError(msg: String, throwable: Throwable) {
        if (logger == null) {
            Log.e("AidSqlite", msg, throwable)
        } else {
            logger!!.e("AidSqlite", msg, throwable)
        }
    }

    fun setLogger(logger: AidLogger) {
        this.logger = logger
    }
}
