/*
 * handled is a public var, so callers can reset it. The first call returns content, possibly null,
 * and later calls return null.
 */
package unnamed

/**
 * 事件内容的容器，内容只会被取用一次。
 */
open class Event3<out T>(
    val content: T? = null
) {

    var handled = false

    /**
     * 如果没有使用过该内容，则返回内容，并设置已经使用过；如果已经使用过，则返回null
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
