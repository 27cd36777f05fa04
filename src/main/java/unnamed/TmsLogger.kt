/*
 * Sends lazily built messages to two sinks. Logger3 always gets them under the tag "TMSDK".
 * LoggerHolder gets them only once AppInitializer reports it is initialized, with a numeric level
 * per method. The message lambda is invoked once per sink reached, so after initialization it runs
 * twice per call.
 */
package unnamed

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object TmsLogger : LazyLogger {

    private const val TAG = "TMSDK"

    override fun logVerbose(message: () -> String) {
        // Logger3 is written before the initialization check, so messages logged before setup
        // still reach it.
        Logger3.verbose(TAG, message.invoke() ?: "")
        if (AppInitializer.isInitialized()) {
            // Arguments are the level number, the DEFAULT tag's name, the message, a null fourth
            // argument, fixed placeholder file and method names, and 0.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                message.invoke() ?: "",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }

    override fun logDebug(message: () -> String) {
        Logger3.debug(TAG, message.invoke() ?: "")
        if (AppInitializer.isInitialized()) {
            LogTag.DEFAULT
        }
    }

    override fun logInfo(message: () -> String) {
        Logger3.info(TAG, message.invoke() ?: "")
        if (AppInitializer.isInitialized()) {
            // Same path as logVerbose, with level 4 in place of 6.
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                message.invoke() ?: "",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }

    override fun logWarn(message: () -> String) {
        Logger3.warn(TAG, message.invoke() ?: "")
        if (AppInitializer.isInitialized()) {
            // Same path as logVerbose, with level 3.
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                message.invoke() ?: "",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }

    override fun logError(e: Throwable, message: () -> String) {
        Logger3.warn(TAG, message.invoke() ?: "")
        if (AppInitializer.isInitialized()) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                message.invoke() ?: "",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }

}
