/*
 * A singleton that wires up the local proxy and web view proxy startup tasks and answers status
 * queries about them. initProxy() creates core-init tasks for both X5 and XWeb, one local proxy
 * task, and one set-proxy task per engine that takes that engine's core task and the local proxy
 * task. The AppConfig XWeb flag picks which core/proxy pair counts as current. Two relay
 * Notifiables pass task notifications on to registered observers: initObserver listens to the
 * local proxy task and proxyObserver to the current proxy task. clear() and resetProxy() only act
 * once initProxy() has run with the C++ proxy option on. Only initialized is volatile; the
 * observer lists are plain ArrayLists.
 */
package com.tencent.proxy

import android.util.Log
import com.tencent.proxy.api.ProxyStatus
import com.tencent.proxy.task.InitLocalPorxyTask
import com.tencent.proxy.task.InitX5CoreTask
import com.tencent.proxy.task.InitXWebCoreTask
import com.tencent.proxy.task.ProxyTask
import com.tencent.proxy.task.SetX5WebViewProxyTask
import com.tencent.proxy.task.SetXWebWebViewProxyTask
import com.tencent.weworklocal.foundation.logic.Application
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.Logger7
import unnamed.Notifiable

object ProxyTaskManager {
    private const val TAG = "ProxyTask_ProxyTaskManager"

    private var x5ProxyTask: SetX5WebViewProxyTask? = null

    private var x5CoreTask: InitX5CoreTask? = null

    private var xWebProxyTask: SetXWebWebViewProxyTask? = null
    private var xWebCoreTask: InitXWebCoreTask? = null

    private var localProxyTask: InitLocalPorxyTask? = null

    private var currentProxyTask: ProxyTask? = null
    private var currentCoreTask: ProxyTask? = null

    @Volatile
    private var initialized: Boolean = false

    private val initObservers: ArrayList<Notifiable> = ArrayList()
    private val proxyObservers: ArrayList<Notifiable> = ArrayList()

    /**
     * Loops directly over the ArrayList, so an observer must not add or remove observers from
     * inside notified().
     */
    private var initObserver: Notifiable = object : Notifiable {
        override fun notified() {
            for (iter in initObservers)
                iter.notified()
        }
    }

    private val proxyObserver = object : Notifiable {
        override fun notified() {
            for (iter in proxyObservers)
                iter.notified()
        }

    }

    fun addInitObserver(observer: Notifiable) {
        initObservers.add(observer)
    }

    fun addProxyObserver(observer: Notifiable) {
        proxyObservers.add(observer)
    }

    /**
     * Moves proxyObserver from the old current proxy task to the one for the new engine; it starts
     * no task, and before initProxy() both current fields become null.
     */
    fun onWebViewTypeChanged() {
        Logger7.info(TAG, "onChangeCurrentWebViewType current is use xweb: ${AppConfig.isUseXWeb()}")
        if (currentProxyTask!=null) {
            currentProxyTask!!.removeObserver(proxyObserver)
        }
        if (AppConfig.isUseXWeb()) {
            currentCoreTask = xWebCoreTask
            currentProxyTask = xWebProxyTask
        } else {
            currentCoreTask = x5CoreTask
            currentProxyTask = x5ProxyTask
        }
        currentProxyTask?.addObserver(proxyObserver)
    }

    /**
     * Drops every task and observer and resets initialized, so a later initProxy() builds a fresh
     * set.
     */
    fun clear() {
        Logger7.info(TAG, "clear")
        if (!AppConfig.isUseCppProxy()) {
            Logger7.log(Log.INFO, TAG, "resetProxy not useCppProxy")
            return
        }

        if (!initialized) {
            Logger7.warn(TAG, "try clear but not init ")
            return
        }

        // Only the local and set-proxy tasks get clear(); the core tasks are just dereferenced.
        localProxyTask?.clear()
        x5ProxyTask?.clear()
        xWebProxyTask?.clear()
        x5CoreTask = null
        x5ProxyTask = null
        xWebCoreTask = null
        xWebProxyTask = null
        localProxyTask = null
        currentProxyTask = null
        currentCoreTask = null
        initObservers.clear()
        proxyObservers.clear()
        initialized = false
    }

    /**
     * The proxy is local, so the host is always loopback; the port comes from getPort().
     */
    fun getProxyHost() = "127.0.0.1"

    fun getPort(): Int {
        // Returns 0 when no local proxy task exists, which is the case before initProxy() and
        // after clear().
        return localProxyTask?.port ?: 0
    }

    /**
     * Checks stages in order (engine core, then local proxy, then set-proxy), and the first
     * incomplete or failed stage wins. For example, a succeeded core with a running local proxy
     * gives LOCAL_PROXY_INITINIG. With no tasks at all, the result is LOCAL_PROXY_SUCCESS.
     */
    fun getStatus(): ProxyStatus {
        return if ((currentCoreTask != null) && (!currentCoreTask!!.isCompleted))
            if (AppConfig.isUseXWeb())
                ProxyStatus.XWEB_INITING
            else
                ProxyStatus.X5_INITING
        else if ((currentCoreTask != null) && (!currentCoreTask!!.isSucceed))
            if (AppConfig.isUseXWeb())
                ProxyStatus.XWEB_INIT_FAILED
            else
                ProxyStatus.X5_INIT_FAILED
        else if ((localProxyTask != null) && (!localProxyTask!!.isCompleted))
            ProxyStatus.LOCAL_PROXY_INITINIG
        else if ((localProxyTask != null) && (!localProxyTask!!.isSucceed))
            ProxyStatus.LOCAL_PROXY_INIT_FAILED
        else if ((currentProxyTask != null) && (!currentProxyTask!!.isCompleted))
            if (AppConfig.isUseXWeb())
                ProxyStatus.XWEB_SETTING_PROXY
            else
                ProxyStatus.X5_SETTING_PROXY
        else if ((currentProxyTask != null) && (!currentProxyTask!!.isSucceed))
            if (AppConfig.isUseXWeb())
                ProxyStatus.XWEB_SET_PROXY_FAILED
            else
                ProxyStatus.X5_SET_PROXY_FAILED
        else
            ProxyStatus.LOCAL_PROXY_SUCCESS
    }

    /**
     * Returns true when no one is logged in or the all-web proxy is off, so callers don't wait;
     * otherwise it is true only after the current proxy task has succeeded.
     */
    fun isProxyInitCompleted(): Boolean {
        Logger7.debug(TAG, "checkProxyInitCompleted begin")
        if (!AccountProvider.get().isGrandLogin() || !AccountProvider.get().isCurrentProfileLogin()) {
            Logger7.info(TAG, "current is not login")
            return true
        }
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice().proxyForAllWebIsOpen()) {
            Logger7.info(TAG, " proxy is not open")
            return true
        }
        return ((currentProxyTask != null) && currentProxyTask!!.isSucceed)
    }

    /**
     * Ignored when no X5 core task exists, for example before initProxy() or after clear().
     */
    fun notifyX5CoreInited(result: Boolean) {
        x5CoreTask?.notifyX5Inited(result)
    }

    fun notifyXWebCoreInited(result: Boolean) {
        xWebCoreTask?.notifyXWebInited(result)
    }

    fun removeInitObserver(observer: Notifiable) {
        initObservers.remove(observer)
    }

    fun removeProxyObserver(observer: Notifiable) {
        proxyObservers.remove(observer)
    }


    fun resetProxy() {
        if (!AppConfig.isUseCppProxy()) {
            Logger7.log(Log.INFO, TAG, "resetProxy not useCppProxy")
            return
        }

        if (!initialized) {
            Logger7.warn(TAG, "try resetProxy but not init ")
            return
        }

        localProxyTask?.reset()
    }

    /**
     * Sets initialized before creating tasks, so a repeated call returns early. Observers are
     * attached before the start calls, so notifications raised during startup reach the relays.
     */
    fun initProxy() {
        if (initialized) {
            Logger7.log(Log.WARN, TAG, "init multi")
            return
        }

        if (!AppConfig.isUseCppProxy()) {
            Logger7.log(Log.INFO, TAG, "tryInitProxy not useCppProxy")
            return
        }
        Logger7.log(Log.INFO, TAG, "begin tryInitProxy")
        initialized = true
        x5CoreTask = InitX5CoreTask()
        localProxyTask = InitLocalPorxyTask()
        xWebCoreTask = InitXWebCoreTask()
        x5ProxyTask = SetX5WebViewProxyTask(x5CoreTask!!,localProxyTask!!)
        xWebProxyTask = SetXWebWebViewProxyTask(xWebCoreTask!!,localProxyTask!!)
        if (AppConfig.isUseXWeb()) {
            Logger7.info(TAG, "using xweb for webview proxy")
            currentCoreTask = xWebCoreTask
            currentProxyTask = xWebProxyTask
        } else {
            Logger7.info(TAG, "using x5 for webview proxy")
            currentCoreTask = x5CoreTask
            currentProxyTask = x5ProxyTask
        }
        localProxyTask!!.addObserver(initObserver)
        currentProxyTask?.addObserver(proxyObserver)
        localProxyTask!!.tryInitProxy()
        // Both engine cores start no matter which is current, so onWebViewTypeChanged() can switch
        // to an existing task.
        x5CoreTask!!.tryInitWebViewCore()
        xWebCoreTask!!.tryInitWebViewCore()
    }
}
