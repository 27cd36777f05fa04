/*
 * Maps integer action ids to Kotlin function references and runs them from Bundle arguments,
 * returning results through an IPC callback. registerAction fills the table. invokeAction stores
 * the caller's callback, then reads argCount and param1 to param4 to call the function.
 * sendCallback sends a result code for an action through the stored callback, or fetches and
 * caches the binder's remote callback when none is stored.
 */
package unnamed

import android.os.Bundle
import android.os.RemoteException

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.ipc.WeMeetBinder

import kotlin.reflect.KFunction
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import kotlin.reflect.KFunction3
import kotlin.reflect.KFunction4

abstract class RemoteActionHost(val type: Int) {
    /**
     * Each invokeAction call overwrites this field, so sendCallback answers through the callback
     * of the most recent invocation.
     */
    private var callback: IpcCallback? = null
    private val actions = mutableMapOf<Int, KFunction<*>>()

    /**
     * 发送返回结果
     * */
    fun sendCallback(actionId: Int, code: Int, msg: String = "", data: Bundle? = null) {
        // A missing callback is fetched from WeMeetBinder once and cached for later sends.
        var cb = callback
        if (cb == null) {
            cb = WeMeetBinder.getInstance().getRemoteCallback()
                .also { callback = it }
        }
        if (cb == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "remote callback should not be null", null, "unknown_file", "unknown_method", 0)
            return
        }
        try {
            // A RemoteException is logged and swallowed, so the caller never sees a failed send.
            cb.callback(type, actionId, code, msg, data)
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.stackTraceToString(), null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 执行action操作
     * */
    fun invokeAction(actionId: Int, args: Bundle?, callback: IpcCallback?): Any? {
        this.callback = callback
        // Returns null when no function is registered for the id.
        return actions[actionId]?.run {
            if (args != null) {
                // With no argCount key, getInt gives 0, which throws. A null Bundle calls the
                // function with no arguments, so the registered function must take exactly the
                // given number of parameters.
                when (args.getInt("argCount")) {
                    1 -> (this as KFunction1<Any?, Any?>).invoke(args.get("param1"))
                    2 -> (this as KFunction2<Any?, Any?, Any?>).invoke(
                        args.get("param1"),
                        args.get("param2")
                    )
                    3 -> (this as KFunction3<Any?, Any?, Any?, Any?>).invoke(
                        args.get("param1"),
                        args.get("param2"),
                        args.get("param3")
                    )
                    4 -> (this as KFunction4<Any?, Any?, Any?, Any?, Any?>).invoke(
                        args.get("param1"),
                        args.get("param2"),
                        args.get("param3"),
                        args.get("param4")
                    )
                    else -> throw IllegalAccessException()
                }
            } else {
                (this as KFunction0<*>).invoke()
            }
        }
    }

    /**
     * 注册action
     * */
    fun registerAction(actionId: Int, action: KFunction<*>) {
        // Registering an id again replaces the function stored earlier.
        actions[actionId] = action
    }


}
