package unnamed

/**
 * Callbacks for a single action. Every call carries the actionId it belongs to.
 */
interface ResultListener2 {
    companion object {
        val NONE = -1
    }

    /**
     * 回调完成事件
     * @param actionId
     * aciton 唯一 Id
     * @param resultData
     * 结果内容
     * @param resultDesc
     * 结果描述
     */
    fun onComplete(actionId: Int, resultData: String, resultDesc: String)

    /**
     * 回调失败事件
     * @param actionId
     * 唯一 Id
     * @param resultDesc
     * 结果描述
     */
    fun onFailure(actionId: Int, resultDesc: String)

    /**
     * 通知 Action 进度
     * @param actionId
     * 任务 Id
     * @param progress
     * 任务进度.
     * @param resultDesc
     * 结果描述
     */
    fun onProgress(actionId: Int, progress: Int, resultDesc: String)
}
