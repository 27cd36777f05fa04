/*
 * Connects this process to a service running in the web process over Binder and sends the rest of
 * its bridge operations as explicit broadcasts to WebOperationReceiver. start() broadcasts an init
 * action and binds. onServiceConnected stores the proxy, registers a client API that the web
 * process calls back into, and then flushes the fetchString tasks that were queued in
 * pendingCalls. Every Binder call goes through callRemote. On a RemoteException it clears the
 * proxy and rebinds. Clearing the proxy releases the web-process locks and stops the sniff loop.
 * Setting the proxy starts a sniff every 30 seconds.
 */
package com.tencent.tdocsdk.web.process

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.json.JSONObject
import unnamed.NativeApiDelegate
import unnamed.OfflineSdkHelper
import unnamed.ServiceCallback
import unnamed.WebProcessCallPreloadTask
import unnamed.WebProcessService
import unnamed.WebViewBridge
import unnamed.WebViewMutexLock
import unnamed.getClassTag

object WebProcessBackgroundServiceOperationHandler : WebViewBridge {

    /**
     * The sniff is posted to the sub handler 30000 ms from now. It repeats only through sniffJob,
     * so a sniff that throws ends the loop until the proxy is set again.
     */
    private fun scheduleSniffJob() {
        ThreadManager.getSubHandler().postDelayed(sniffJob, 30000)
    }

    /**
     * When the proxy is null the safe call does nothing and callRemote still returns true, so the
     * job keeps rescheduling itself.
     */
    private val sniffJob = Runnable {
        if (callRemote({ webProcessService?.sniff() })) {
            scheduleSniffJob()
        }
    }

    /**
     * Volatile so that the handler thread and binder threads read the latest proxy. The setter's
     * side effects run before the field is written. Null cancels the pending sniff and frees the
     * web-process locks. Non-null schedules a sniff.
     */
    @Volatile
    private var webProcessService: WebProcessService? = null
        set(value) {
            if (value == null) {
                OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "webProcessService died, clear locks")
                ThreadManager.getSubHandler().removeCallbacks(sniffJob)
                // release the locks held by webviews of the web process
                WebViewMutexLock.webViewLocks.filter { it.key.startsWith("web") }.keys
                    .map { hash -> hash.removePrefix("web_") }
                    .forEach {
                        // A lock key "web_12345" gives the hash "12345". This is the same plain
                        // hash that handleClientLock passes to releaseLocksByHash, and it matches
                        // the "web_" + webViewHashCode keys it registers.
                        WebViewMutexLock.releaseLocksByHash(it)
                    }
            } else {
                scheduleSniffJob()
            }
            field = value
        }

    // falls back to printStackTrace when the logger itself fails
    private fun logError(e: Throwable, msg: String) {
        val tag = "tdocOfflineSdk_" + getClassTag()
        runCatching {
            OfflineSDK.getLogger().printErrStackTrace(tag, e, msg)
        }.onFailure {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when call finishes without throwing. A RemoteException nulls the proxy,
     * which runs the setter's lock release. It then runs function and rebinds; the bind goes ahead
     * because the proxy is now null. Any other Throwable is only logged, and the proxy is kept.
     */
    fun callRemote(call: () -> Unit, function: (() -> Unit)? = null): Boolean {
        try {
            call.invoke()
            return true
        } catch (e: Throwable) {
            if (e is RemoteException) {
                webProcessService = null
                logError(e, "remote call failed with RemoteException, try rebind to service")
                // Runs before the rebind so that a requeued task is already in pendingCalls when
                // the next onServiceConnected flushes the queue.
                function?.invoke()
                bindWebProcessService()
            } else {
                logError(e, "remote call failed with Exception")
            }
        }

        return false
    }

    /**
     * Builds a new Binder stub on each call. The web process uses it to reach this process. Each
     * method logs and then hands its arguments to OfflineFeatureChannel or OfflineRoutingManager.
     */
    fun createWebProcessClientAPI(): NativeApiDelegate {
        return object : NativeApiDelegate.Stub() {
            override fun callClient(arg: String) {
                OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "callClient from web process")
                OfflineFeatureChannel.onClientCall(arg)
            }

            override fun notifyNative(arg: String) {
                OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "notifyNative from web process")
                OfflineFeatureChannel.onNotifyNative(arg)
            }

            override fun removeDocumentVersion(url: String?) {
                OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "removeDocumentVersion from web process")
                OfflineSDK.getManager(OfflineRoutingManager::class.java).removeUrlVersionMapping(url)
            }

            override fun mapDocumentVersion(url: String?, bid: String?, version: String?) {
                OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "mapDocumentVersion from web process")
                OfflineSDK.getManager(OfflineRoutingManager::class.java).checkAndSaveUrl2BidByVersion(url, bid, version)
            }

            override fun handleClientLock(
                protocol: String?,
                domain: String?,
                extra: String?,
                webViewHashCode: String,
                args: Array<out String>
            ) {
                OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "handleClientLock from web process")
                // Captures the proxy as it is when the command arrives, held weakly. If it is null
                // then, or has been collected, the lock callback releases this webview's locks
                // instead of answering.
                val webProcessServiceRef = WeakReference(webProcessService)
                // Precondition: args must hold at least one element, and args[0] must be JSON
                // object text. Locks are recorded under "web_" plus the hash so the setter can
                // find them by prefix.
                WebViewMutexLock.handleLockCommand(JSONObject(args[0]), "web_" + webViewHashCode) {
                        // The lock result, its resIndex and its status are sent back to the web
                        // process as a "clientMutexLock" client method call on the same protocol
                        // and domain.
                        lockInfo,
                        resIndex,
                        status ->
                    webProcessServiceRef.get()?.invokeClientMethod(
                        protocol,
                        args,
                        "clientMutexLock",
                        webViewHashCode,
                        domain,
                        lockInfo?.toString(),
                        resIndex,
                        status
                    )
                        ?: WebViewMutexLock.releaseLocksByHash(webViewHashCode)
                }
            }

        }
    }

    /**
     * Wraps a Kotlin lambda in a Binder callback. A null result reaches the lambda as "".
     */
    fun createCallback(callback: (String) -> Unit): ServiceCallback {
        return object : ServiceCallback.Stub() {
            override fun onResult(str: String?) {
                callback.invoke(str ?: "")
            }
        }
    }

    // bridge API part

    override fun isReady(): Boolean {
        // True as soon as the proxy is assigned, which happens before registerWebApi runs.
        return webProcessService != null
    }

    /**
     * FIFO queue of fetchString tasks that are waiting for a connection. Tasks are added at the
     * tail and taken from the head, and a requeued task goes back to the head.
     */
    private val pendingCalls = LinkedList<WebProcessCallPreloadTask>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "service connected: $name")
            if (service != null) {
                OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "service binding created")
                // This assignment runs the setter, which schedules the first sniff.
                webProcessService = WebProcessService.Stub.asInterface(service)
                webProcessService?.let {
                    OfflineSDK.getLogger().i("tdocOfflineSdk_" + it.getClassTag(), "registerWebAPI")
                    // If registration fails, nothing is flushed. On a RemoteException, callRemote
                    // has already cleared the proxy and started a rebind.
                    if (!callRemote({ it.registerWebApi(createWebProcessClientAPI()) })) return@let

                    OfflineSDK.getLogger()
                        .i(
                            "tdocOfflineSdk_" + it.getClassTag(),
                            "try flush all cached function calls: ${pendingCalls.size} tasks pending"
                        )
                    // Calls are added at the tail and poll takes from the head, so the oldest
                    // queued call is sent first. On a RemoteException the task goes back to the
                    // head and flushing stops. On any other failure the task is dropped and
                    // flushing stops.
                    while (pendingCalls.isNotEmpty()) {
                        val task = pendingCalls.poll()
                        if (!callRemote({
                                it.callPreload(task.domain, task.functionCall, createCallback(task.callback))
                            }, {
                                pendingCalls.addFirst(task)
                            })) return@let
                    }
                }
            }
        }

        // Unbinds and clears the proxy. unbindWebProcessService does nothing when the proxy is
        // already null.
        override fun onBindingDied(name: ComponentName?) {
            OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "onBindingDied: $name")
            unbindWebProcessService()
        }

        // Clearing the proxy here also runs the setter's lock release and cancels the sniff.
        override fun onServiceDisconnected(name: ComponentName?) {
            OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "service disconnected: $name")
            webProcessService = null
        }
    }

    /**
     * Binds only while no proxy is held. The intent carries the offline extras. BIND_AUTO_CREATE
     * starts the service if it is not running.
     */
    fun bindWebProcessService() {
        if (webProcessService == null) {
            OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "web process service not bind, start binding to WebService")
            Intent(OfflineSDK.getApplicationContext(), WebService::class.java).apply {
                OfflineSdkHelper.putOfflineExtras(this)
                OfflineSDK.getApplicationContext().bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Does nothing when no proxy is held. An exception from unbindService is logged, and the proxy
     * is cleared anyway.
     */
    fun unbindWebProcessService() {
        OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(), "unbind to web process service: ${webProcessService != null}")
        if (webProcessService != null) {
            try {
                OfflineSDK.getApplicationContext().unbindService(serviceConnection)
            } catch (e: Throwable) {
                logError(e, "unbind web process service failed")
            }
            webProcessService = null
        }
    }

    /**
     * Acts only when the connection comes back. It sends the JS text
     * window&&window.preloadManager&&window.preloadManager.trigger("onNetConnect") to the main
     * domain through setStorageItem.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        if (isConnected) {
            OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(), "网络链接恢复，上传文档离线数据")
            val domain = OfflineSDK.getManager(DomainManager::class.java).mainDomain
            val js =
                String.format(
                    "window&&window.preloadManager&&window.preloadManager.trigger(\"%s\")",
                    "onNetConnect")
            setStorageItem(domain, js)
        }
    }

    /**
     * The broadcast is explicit, limited to this package, and carries the offline extras. Binding
     * goes ahead even if sending the broadcast fails.
     */
    override fun start() {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(Intent(OfflineSDK.getApplicationContext(), WebOperationReceiver::class.java).apply {
                `package` = OfflineSDK.getApplicationContext().packageName
                action = "init_action"
                OfflineSdkHelper.putOfflineExtras(this)
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
        bindWebProcessService()
    }

    /**
     * Same pattern as start with "destroy_action", but without the offline extras, followed by an
     * unbind.
     */
    override fun reset() {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(Intent(OfflineSDK.getApplicationContext(), WebOperationReceiver::class.java).apply {
                `package` = OfflineSDK.getApplicationContext().packageName
                action = "destroy_action"
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
        unbindWebProcessService()
    }

    /**
     * The task is queued first. If there is no proxy, a bind is started and the task waits for the
     * flush in onServiceConnected. Otherwise it is taken out and sent at once. A RemoteException
     * puts it back at the head and rebinds. Any other failure drops it.
     */
    override fun fetchString(domain: String, functionCall: String, callback: (String) -> Unit) {
        val task = WebProcessCallPreloadTask(domain, functionCall, callback)
        pendingCalls.add(task)
        val remote = webProcessService ?: run {
            bindWebProcessService()
            return
        }
        pendingCalls.remove(task)
        callRemote({ remote.callPreload(task.domain, task.functionCall, createCallback(task.callback)) }, {
            pendingCalls.addFirst(task)
        })
    }

    /**
     * Sent as a "background_service_action" broadcast. The command extra selects the operation,
     * and the tasks travel as JSON text.
     */
    override fun postJsonMessage(domain: String, tasks: JSONObject) {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(createServiceIntent().apply {
                putExtra("command", "ADD_PRELOAD_TASK")
                putExtra("domain", domain)
                putExtra("arg_tasks", tasks.toString())
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
    }

    /**
     * Uses the same broadcast path with the "SEND_COMMAND" command, passing the raw command text
     * to the given domain.
     */
    override fun setStorageItem(domain: String, command: String) {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(createServiceIntent().apply {
                putExtra("command", "SEND_COMMAND")
                putExtra("domain", domain)
                putExtra("arg_command", command)
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
    }

    /**
     * Sends only a "SUMMON_TO_FRONT" broadcast for the domain.
     */
    override fun evaluateInWebView(domain: String, callback: (WebView) -> Unit) {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(createServiceIntent().apply {
                putExtra("command", "SUMMON_TO_FRONT")
                putExtra("domain", domain)
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
    }

    /**
     * Replaces the intent's action with "sync_cookies_action". Each cookie map becomes one JSON
     * object string in a String array extra, so two maps give an array of two strings.
     */
    override fun setCookies(cookies: List<Map<String, String>>) {
        runCatching {
            OfflineSDK.getApplicationContext().sendBroadcast(createServiceIntent().apply {
                action = "sync_cookies_action"
                val array = cookies.map { JSONObject(it).toString() }.toTypedArray()
                putExtra("arg_cookies", array)
            })
        }.onFailure { logError(it, "sendBroadcast failed") }
    }

    /**
     * Builds an explicit intent to WebOperationReceiver in this package, with the offline extras.
     * Callers add the command extras or change the action.
     */
    fun createServiceIntent(): Intent {
        return Intent(
            OfflineSDK.getApplicationContext(),
            WebOperationReceiver::class.java
        ).apply {
            `package` = OfflineSDK.getApplicationContext().packageName
            action = "background_service_action"
            OfflineSdkHelper.putOfflineExtras(this)
        }
    }
}
