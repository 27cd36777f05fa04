/*
 * Logging facade for the SDK: every method turns a null message into an empty string and forwards
 * it, still lazily, to the logger returned by the logger property.
 */
package com.tencent.wemeet.tmsdk.util.logger

import unnamed.LazyLogger
import unnamed.TmsLogger

/**
 * SDK日志打印类
 *
 * @className SDKLogUtils
 */
object SDKLogUtils {

    /**
     * Returns TmsLogger on every access, so all calls go to that one logger.
     */
    val logger: LazyLogger
        get() {
            return TmsLogger
        }

    fun logDebug(message: () -> String?) {
        logger.logDebug { message() ?: "" }
    }

    fun logError(
        e: Throwable,
        message: () -> String? = { "" }
    ) {
        logger.logError(e) { message() ?: "" }
    }

    fun logInfo(message: () -> String?) {
        logger.logWarn { message() ?: "" }
    }

    fun logWarning(message: () -> String?) {
        logger.logVerbose { message() ?: "" }
    }

    fun logVerbose(message: () -> String?) {
        logger.logInfo { message() ?: "" }
    }

}
