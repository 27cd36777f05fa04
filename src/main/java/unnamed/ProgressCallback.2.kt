package unnamed

/**
 * 进度回调
 */
interface ProgressCallback {
    /**
     * @param progress 当前进度
     */
    fun onProgress(progress: Int)

    /**
     * 当取消任务时
     */
    fun onCancel()
}
