/*
 * Holds the handlers that LifecycleDispatcher and the main-process IPC service iterate over,
 * filled once init decides which process it runs in. The main process gets AppBackgroundHandler
 * and MemoryMonitorHandler, and any other process gets SubProcessHandler.
 */
package com.tencent.wework.launch.lifecycle.handlers

import android.app.Application
import com.tencent.wework.common.utils.WwUtil
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AccountRpcInterface
import unnamed.AppBackgroundHandler
import unnamed.LifecycleHandler
import unnamed.MemoryMonitorHandler
import unnamed.SubProcessHandler

object LifecyclePool {
    val handlers = CopyOnWriteArrayList<LifecycleHandler>()
    val ipcHandlers = CopyOnWriteArrayList<AccountRpcInterface>()
    lateinit var application: Application
    /**
     * Computed on first use and cached. It reads application, so init must assign that field
     * before checking it, and it sets WwUtil.application if that is still unset.
     */
    private val isMainProc by lazy {
        if (WwUtil.application == null) {
            WwUtil.application = application
        }
        WwUtil.isMainProcess()
    }

    fun init(application: Application) {
        this.application = application
        if (isMainProc) {
            registerMainProcHandlers()
        } else {
            registerSubProcHandlers()
        }
    }

    private fun registerSubProcHandlers() {
        addHandler(SubProcessHandler())
    }

    private fun registerMainProcHandlers() {
        addHandler(AppBackgroundHandler())
        addHandler(MemoryMonitorHandler())
    }

    /**
     * With skipHandlers true, the handler is registered only for IPC. A handler implementing
     * AccountRpcInterface goes into ipcHandlers either way. The lists allow duplicates, so calling
     * init again adds the handlers a second time.
     */
    fun addHandler(handler: LifecycleHandler, skipHandlers: Boolean = false) {
        if (!skipHandlers) {
            handlers.add(handler)
        }
        if (handler is AccountRpcInterface) {
            ipcHandlers.add(handler)
        }
    }

}
