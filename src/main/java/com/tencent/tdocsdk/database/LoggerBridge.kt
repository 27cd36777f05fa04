/*
 * Forwards native database trace messages to the SDK logger, turning native levels 1, 2 and 3 into
 * error, info and verbose.
 */
package com.tencent.tdocsdk.database

import android.util.Log
import com.tencent.tdocsdk.OfflineSDK

class LoggerBridge : IDatabaseLoggerCallback {
    override fun traceLogEx(level: Int, content: String) {
        val realLevel = when (level) {
            1 -> Log.ERROR
            2 -> Log.INFO
            3 -> Log.VERBOSE
            else -> Log.INFO
        }
        OfflineSDK.logger.nativeLog(realLevel, content)
    }
}
