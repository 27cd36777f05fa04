package unnamed

/**
 * [ActivityCallback] 的扩展接口。
 */
interface ActivityCallbackExt : ActivityCallback
