package unnamed

/**
 * 选择起止时间回调
 */
interface TimeRangeListener {
    /**
     * 当起止时间改变时回调
     */
    fun onRangeChanged(start: Long, end: Long, needEndNextDay: Boolean)
}
