package unnamed

/**
 * 失败结果
 */
class FailureResult<out T : Any>(val finalException: Throwable) : TypedBase<T>()
