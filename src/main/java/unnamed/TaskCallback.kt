package unnamed

/**
 * Reports a token-identified task's completion, progress or failure; cancellation carries no
 * token.
 */
interface TaskCallback {
    fun notifyCompleted(token: Int, message: String?)

    fun notifyProgress(token: Int, progress: Int, progressDesc: String?)

    fun notifyFailed(token: Int, message: String?)

    fun onCancelled()
}
