/*
 * Forwards InternalService calls across the IPC layer by turning each one into a numbered command
 * through ServiceProxy's send helpers, with the arguments passed in order. The proxy and its
 * InternalMessageHandler share the id 0: the base constructor receives it, and the init block
 * registers the handler under it with SDKMessageCenter. Only preloadSyncCall uses a synchronous
 * call, and it moves that call off the caller's thread.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.tmsdk.data.LogInfo
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.messagecenter.InternalMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.InternalService

class InternalServiceProxy : ServiceProxy(0), InternalService {
    val messageHandler = InternalMessageHandler()

    init {
        SDKMessageCenter.registerHandler(0, messageHandler)
    }

    override fun logRemote(logParams: LogInfo) {
        sendCommandWithArg1(1, logParams)
    }

    override fun reportInitPerformance(bootCheck: Long, serviceCheck: Long, isOnlyService: Boolean, offlineTime: Int) {
        sendCommandWithArg4(4, bootCheck, serviceCheck, isOnlyService, offlineTime)
    }

    override fun setApplicationStatus(mode: Int) {
        sendCommandWithArg1(2, mode)
    }

    override fun preloadSyncCall(): Boolean {
        // The call to command 3 runs on the IO dispatcher inside a fresh MainScope, so the caller
        // is not blocked and its result is discarded; any exception is only logged verbosely.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    callSync<Any?>(3)
                } catch (se: SyncCallException) {
                    SDKLogUtils.logVerbose { "preloadSyncCall failed: $se" }
                } catch (e: Exception) {
                    SDKLogUtils.logVerbose { "preloadSyncCall error: $e" }
                }
            }
        }
        // Returns true once the coroutine is launched, whatever the later call does.
        return true
    }

    override fun handlePipActivityTask(type: Int, activityName: String) {
        sendCommandWithArg2(5, type, activityName)
    }
}
