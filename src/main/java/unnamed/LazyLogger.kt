/*
 * Logging interface whose messages are lambdas, built only if an implementation invokes them.
 */
package unnamed

interface LazyLogger{
    fun logVerbose(message: () -> String)
    fun logDebug(message: () -> String)
    fun logInfo(message: () -> String)
    fun logWarn(message: () -> String)
    fun logError(throwable: Throwable, message: () -> String)
}
