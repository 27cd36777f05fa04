/*
 * Publishes the main-process handlers collected in LifecyclePool.ipcHandlers as remote objects
 * when the IPC service is created, so LifecyclePool.init must have run by then.
 */
package com.tencent.wework.launch.lifecycle.ipc

import com.ktcp.component.ipc.IPCBaseService
import com.ktcp.component.ipc.RPCInterface
import com.tencent.wework.launch.lifecycle.handlers.LifecyclePool

class LifecycleIPCServiceInMainProc : IPCBaseService() {

    override fun onCreate() {
        super.onCreate()
        LifecyclePool.ipcHandlers.forEach { handler ->
            handler.javaClass.interfaces.forEach { iface ->
                if (RPCInterface::class.java.isAssignableFrom(iface)) {
                    ipcRegistry.registerObject(iface as Class<RPCInterface>, handler)
                }
            }
        }
    }

}
