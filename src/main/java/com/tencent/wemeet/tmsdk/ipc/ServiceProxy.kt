/*
 * Packs an action code and up to four arguments into a Bundle and sends them to WeMeetServiceHost,
 * tagged with the subclass's SERVICE_TYPE. The send* methods return at once through
 * WeMeetServiceHost.send, while the callSync* methods block through sendSync and hand back its
 * result. Arguments go under "param1" to "param4", in call order, with "argCount" holding how many
 * were packed. A call with no arguments passes a null Bundle, not an empty one.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.putValue

/**
 *  服务抽象基础类
 *
 */
abstract class ServiceProxy(@JvmField val SERVICE_TYPE: Int) {
    fun sendCommand(action: Int) {
        sendRemote(action, null)
    }

    fun <T1> sendCommandWithArg1(action: Int, arg1: T1) {
        val args = Bundle().apply {
            // argCount records how many paramN keys follow, here 1, so the other side knows which
            // keys to read.
            putInt("argCount", 1)
            putValue("param1", arg1)
        }

        sendRemote(action, args)
    }

    fun <T1, T2> sendCommandWithArg2(action: Int, arg1: T1, arg2: T2) {
        val args = Bundle().apply {
            putInt("argCount", 2)
            putValue("param1", arg1)
            putValue("param2", arg2)
        }

        sendRemote(action, args)
    }

    fun <T1, T2, T3> sendCommandWithArg3(action: Int, arg1: T1, arg2: T2, arg3: T3) {
        val args = Bundle().apply {
            putInt("argCount", 3)
            putValue("param1", arg1)
            putValue("param2", arg2)
            putValue("param3", arg3)
        }
        sendRemote(action, args)
    }

    fun <T1, T2, T3, T4> sendCommandWithArg4(action: Int, arg1: T1, arg2: T2, arg3: T3, arg4: T4) {
        val args = Bundle().apply {
            putInt("argCount", 4)
            putValue("param1", arg1)
            putValue("param2", arg2)
            putValue("param3", arg3)
            putValue("param4", arg4)
        }
        sendRemote(action, args)
    }

    /**
     * All send* variants pass through here, so this debug log covers every fire-and-forget call.
     */
    fun sendRemote(action: Int, params: Bundle?) {
        SDKLogUtils.logDebug { this.javaClass.simpleName + " callRemote:" + action + "  " + params }
        WeMeetServiceHost.send(SERVICE_TYPE, action, params)
    }

    @Throws(SyncCallException::class)
    fun <R> callSync(action: Int): R {
        return callSyncRemote(action, null)
    }

    @Throws(SyncCallException::class)
    fun <T1, R> callSyncWithArg1(action: Int, arg1: T1): R {
        val args = Bundle().apply {
            putInt("argCount", 1)
            putValue("param1", arg1)
        }
        return callSyncRemote(action, args)
    }

    @Throws(SyncCallException::class)
    fun <R> callSyncRemote(action: Int, params: Bundle?): R {
        return WeMeetServiceHost.sendSync(SERVICE_TYPE, action, params)
    }
}
