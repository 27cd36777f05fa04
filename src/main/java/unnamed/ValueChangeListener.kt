package unnamed

/**
 * Reports page changes with the old value first and the new value second.
 */
interface ValueChangeListener {
    /**
     * 当前页 发生变化
     * @param oldPage 旧的值
     * @param newPage 新的值
     */
    fun onValueChanged(oldPage: Int, newPage: Int)
}
