package unnamed

/**
 * 带成功失败回调的接口
 */
interface ActionCallback2 {
    /**
     * 成功
     */
    fun onSuccess()

    /**
     * 失败
     */
    fun onFailure()

}
