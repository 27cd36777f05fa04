package unnamed

/**
 * 简易的条件性匹配处理类型
 */
class ConditionalFunction<P, R : Any>(
    private val canProcess: (P) -> Boolean,
    private val handler: (P) -> R
) : (P) -> R {

    /**
     * 判断指定的 p 是否是此 Function
     * @param p Any
     * @return Boolean true(此实例能够处理指定的 p)
     */
    fun matches(p: P): Boolean {
        return canProcess(p)
    }

    /**
     * Throws for values that canProcess rejects. Call matches first to avoid this.
     */
    override fun invoke(p1: P): R {
        if (!canProcess(p1)) {
            throw IllegalArgumentException("value: ($p1) isn't support by this function")
        }
        return handler(p1)
    }

}
