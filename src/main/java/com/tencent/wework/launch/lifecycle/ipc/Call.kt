/*
 * Gives callers a cached pid, a lookup of main-process RPC services through the shared Lifecycle
 * connection, and a setup step that connects only outside the main process.
 */
package com.tencent.wework.launch.lifecycle.ipc

import android.os.Process
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountRpcInterface

object Call {
    private val myPid by lazy { Process.myPid() }
    val pid get() = myPid

    @JvmStatic
    fun <T : AccountRpcInterface> getService(type: Class<T>): T? {
        return Lifecycle.getInstance().getRemoteService(type)
    }

    /**
     * 在非主进程中建立与主进程的连接
     */
    @JvmStatic
    fun setup() {
        // Any failure while checking the process or connecting is ignored.
        try {
            val isMain = WwUtil.isMainProcess()
            if (!isMain) {
                Lifecycle.getInstance().connect("setup")
            }
        } catch (e: Throwable) {

        }
    }
}
