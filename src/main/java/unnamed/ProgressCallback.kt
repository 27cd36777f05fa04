package unnamed

/**
 * Reports progress as an Int and signals when the work finishes.
 */
interface ProgressCallback {
    fun onFinished()

    fun onProgress(progress: Int)
}
