package unnamed

/**
 * Anything with an on/off switch whose checked state can be read and set.
 */
interface Switchable {
    /**
     * 获取开关选中状态
     */
    fun isEnabled(): Boolean

    /**
     * 设置开关选中状态
     * @param enabled 开关选中状态
     */
    fun setEnabled(enabled: Boolean)
}
