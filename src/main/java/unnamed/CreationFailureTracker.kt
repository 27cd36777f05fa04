/*
 * Keeps a failure counter for each type in a shared map. recordFailure raises the count and
 * resetFailures sets it to zero. getRetryDelay turns the count into a linear backoff, and
 * hasReachedFailureLimit compares it with a cap.
 */
package unnamed

/**
 * 创建失败追踪器，按类型记录创建失败次数
 */
class CreationFailureTracker {


    // 按类型存储的统计数据
    private val statsByType = mutableMapOf<String,
            MutableMap<String, Any>>()

    /**
     * 获取指定类型的重试延迟（单位：毫秒）
     * @param type 数据类型
     */
    fun getRetryDelay(type: String): Long {
        // The delay grows linearly: after 3 recorded failures this returns 3 * 5000 = 15000 ms,
        // and a type with no failures reads 0.
        val count = (getStats(type)[CREATION_FAILURE_TIMES] ?: 0) as Int
        val factor = 5000L
        return count * factor
    }

    /**
     * 线程安全获取统计数据
     */
    fun getStats(type: String): MutableMap<String, Any> {
        synchronized(statsByType) {
            // getOrPut creates an empty stats map the first time a type is seen, so every later
            // caller gets that same instance for the type.
            return statsByType.getOrPut(type) { mutableMapOf() }
        }
    }

    /**
     * 检查是否达到最大失败次数
     * @param type 数据类型
     * @param customLimit 自定义失败上限（为空时使用内置常量）
     */
    fun hasReachedFailureLimit(type: String, customLimit: Int?): Boolean {
        // With no custom limit the cap is 4, so this turns true once the fourth failure has been
        // recorded.
        val failureLimit = customLimit ?: MAX_FAILURE_TIMES
        val count = (getStats(type)[CREATION_FAILURE_TIMES] ?: 0) as Int
        return count >= failureLimit
    }

    /**
     * 记录一次失败
     */
    fun recordFailure(type: String) {
        val stats = getStats(type)
        synchronized(stats) {
            val currentCount = (stats[CREATION_FAILURE_TIMES] ?: 0) as Int
            stats[CREATION_FAILURE_TIMES] = currentCount + 1
        }
    }

    /**
     * 重置失败计数器
     */
    fun resetFailures(type: String) {
        val stats = getStats(type)
        synchronized(stats) {
            stats[CREATION_FAILURE_TIMES] = 0
        }
    }
    companion object {
        // 静态常量
        private const val MAX_FAILURE_TIMES = 4              // 最大失败次数
        private const val CREATION_FAILURE_TIMES = "creation_failure_times"  // 失败计数字段名
    }
}
