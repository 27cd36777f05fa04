package unnamed

/**
 * 监听 Remote 事件
 */
fun interface OnRemoteEventListener {
    /**
     * Remote 事件发生时回调该方法
     */
    fun onRemoteEvent(event: Int)
}
