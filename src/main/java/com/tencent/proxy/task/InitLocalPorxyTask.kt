/*
 * Obtains the local proxy port from the current profile's ProxyService and marks this task
 * succeeded when a new non-zero port arrives, which notifies the tasks that added it as a
 * dependency. tryInitProxy posts a port query and then registers for notification 100002, which
 * triggers another query each time it fires. reset sets the port and completion back before
 * querying again. clear removes that registration and replaces the observer list, so dependents
 * must be added again afterwards.
 */
package com.tencent.proxy.task

import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.api.observer.INotificationObserver
import com.tencent.wework.foundation.common.WeakObserverList
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ProxyService
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener
import unnamed.Logger
import unnamed.Notifiable
import unnamed.ThreadUtil

class InitLocalPorxyTask : ProxyTask() {
    companion object {
        const val TAG = "ProxyTask_InitLocalPorxyTask"
        const val HOST = "127.0.0.1"
    }

    private var mLocalProxyNotificationListener: WeworkNotificationListener? = null
    private var mLocalProxyNotificationObserver: INotificationObserver? = null

    /**
     * Zero means no port is known yet; both reset and clear return it to zero.
     */
    var port : Int = 0

    private fun tryGetLocalProxyPort() {
        Logger.debug(TAG, "tryGetLocalProxyPort " + this)
        // 获取port
        val webPubAcctManager = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice()
        webPubAcctManager.getWebLocalProxyPort(object : ProxyService.GetWebLocalProxyPortCallback {
            override fun onResult(newPort: Int) {

                Logger.info(TAG, "getLocalProxyPort new port is $newPort , old port is $port ${this@InitLocalPorxyTask}")
                // A zero or unchanged port is ignored, so only a change notifies dependents again:
                // with port 8080, a second 8080 returns here, but after reset sets the port to 0,
                // 8080 is accepted again.
                if (newPort == 0 || newPort == port) {
                    return
                }

                port = newPort

                isCompleted = true
                isSucceed = true
                notifyObservers()
            }
        })
    }

    fun clear() {
        ThreadUtil.post(Runnable {
            Logger.info(TAG, "do real clear $this")
            mLocalProxyNotificationListener?.let {
                mLocalProxyNotificationObserver?.let { it1 ->
                    it.removeObserver(100002, it1)
                    mLocalProxyNotificationObserver = null
                    mLocalProxyNotificationListener = null
                }
            }

            port = 0
            isCompleted = false
            // A fresh list drops every dependent registered through addObserver, so later ports
            // reach no one until they register again; isSucceed is not reset here.
            observerList = WeakObserverList<Notifiable>()
        })
    }

    fun registerListener() {
        // Removing the previous observer first keeps repeated calls from leaving an old
        // registration for the same id.
        mLocalProxyNotificationListener?.let {
            mLocalProxyNotificationObserver?.let { it1 ->
                it.removeObserver(100002, it1)
            }
        }

        val listener = WeworkNotificationListener()
        this.mLocalProxyNotificationListener = listener

        this.mLocalProxyNotificationObserver = object : INotificationObserver {
            override fun onObserve(notificationId: Int, info: NotificationInfo?) {
                Logger.info(TAG, "mLocalProxyNotificationObserver $notificationId  ${this@InitLocalPorxyTask}")
                // This id must match the one passed to addObserver and removeObserver.
                if (notificationId == 100002) {
                    tryGetLocalProxyPort()
                }
            }

        }

        listener.addObserver(100002, mLocalProxyNotificationObserver)
    }

    fun reset() {
        ThreadUtil.post(Runnable {
            port = 0
            isCompleted = false
            tryInitProxy()
        })
    }

    fun tryInitProxy() {
        Logger.debug(TAG, "try InitLocalPorxyTask $this")
        // The port query runs before the listener is registered, both inside one posted task.
        ThreadUtil.post(Runnable {
            tryGetLocalProxyPort()
            registerListener()
        })
    }
}
