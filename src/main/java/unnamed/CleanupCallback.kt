/*
 * Single-method callback; implementers put their state-reset work in onCleanup.
 */
package unnamed

/**
 * 清理状态
 */
interface CleanupCallback {
    fun onCleanup()
}
