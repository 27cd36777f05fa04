/*
 * Wraps an IPCDirectClient bound to LifecycleIPCServiceInMainProc, with connected kept up to date
 * by the listener callbacks. getInstance returns the single instance aimed at the process named
 * WwUtil.packageName.
 */
package com.tencent.wework.launch.lifecycle.ipc

import com.ktcp.component.ipc.IPCConnection
import com.ktcp.component.ipc.IPCDirectClient
import com.ktcp.component.ipc.RPCInterface
import com.tencent.wework.common.utils.WwUtil
import unnamed.Logger

class Lifecycle(name: String, private val targetProccess: String) : IPCConnection.Listener {
    private val tag = "Lifecycle::$name"

    private val client = IPCDirectClient(WwUtil.application)
    var connected = false

    fun <T : RPCInterface?> getRemoteService(type: Class<T>): T? {
        // When no object comes back and no connection is up, a connect is started, but this call
        // still returns null. A later call can succeed once onConnected has fired.
        val obj = client.getRemoteObject(targetProccess, type).data as T?
        if (obj == null && !connected) {
            connect("after generate")
        }
        return obj
    }

    fun connect(where: String) {
        try {
            //主动连接service
            Logger.info(tag, "prepare where: $where")
            client.connect(LifecycleIPCServiceInMainProc::class.java, this)
        } catch (t: Throwable) {
            Logger.error(tag, "prepare error:", t)
        }
    }

    override fun onConnected() {
        Logger.info(tag, "onConnected")
        connected = true
    }

    override fun onDisconnected() {
        Logger.info(tag, "onDisconnected did connected=$connected")
        // Reconnects only after a connection that had succeeded. A disconnect before any
        // onConnected is just logged.
        if (connected) {
            connected = false
            client.connect(LifecycleIPCServiceInMainProc::class.java, this)
        }
    }

    companion object {
        fun getInstance() : Lifecycle {
            return mainLazy.value
        }

        private val mainLazy = lazy {
            Lifecycle("main", WwUtil.packageName)
        }
    }
}
