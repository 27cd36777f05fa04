package unnamed

/**
 * Reports progress as an Int and signals when the work finishes.
 * 进度回调
 */
interface ProgressCallback {
    fun onFinished()

    /**
     * @param progress 当前进度
     */
    fun onProgress(progress: Int)

    /**
     * 当取消任务时
     */
    fun onCancel() {}
}
