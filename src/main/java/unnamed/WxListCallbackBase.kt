/*
 * Base for callbacks whose first argument is a string array. onCallback casts that argument and
 * forwards it to onCallbackWithArgs. Any Exception is logged and swallowed, including one from a
 * missing argument, a wrong type or the subclass itself. Throwables that are not Exceptions still
 * propagate.
 */
package unnamed

import android.app.Activity

/**
 * 微信数据回调接口的基类
 * 捕获回调处理中的异常并记录日志
 */
abstract class WxListCallbackBase :ActivityCallback {

    val tag : String = "ICustomerMigrationWxListCallback"

    override fun onCallback(activity: Activity, vararg args: Any?) {
        try {
            @Suppress("UNCHECKED_CAST")
            onCallbackWithArgs(activity, (args[0] as Array<String>))
        } catch (e: Exception) {
            Logger3.error(tag, "onCallback err: ", e)
        }
    }

    /**
     * 处理回调
     *
     * @param activity       上下文
     * @param allDataStrList 所有数据列表
     */
    abstract fun onCallbackWithArgs(activity: Activity, allDataStrList: Array<String>)
}
