/*
 * Runs in the main process as the binder endpoint that remote processes call to register
 * themselves, and obtains binders across processes. Each remote id maps to a CompletableDeferred
 * holding that process's IRemoteCommunicate. Lookups await it with a timeout, and
 * setRemoteCommunicateCtrl completes it. A disconnect or binder death removes and cancels it, so
 * pending waiters get null. Binders are created by sending a factory class name and awaiting an
 * IRemoteCallback, while connection changes are re-checked and reported to listeners on the main
 * thread.
 */
package com.tencent.wemeet.ipc

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.IRemoteCallback
import unnamed.IMainCommunicate
import unnamed.IRemoteCommunicate
import com.tencent.wemeet.sdk.util.ProcessUtil

object MainCommunicateCtrl : IMainCommunicate.Stub() {
    /**
     * Both callbacks run on the main thread, from the coroutine started by notifyConnectListeners.
     */
    interface ConnectListener {
        fun onConnected(remoteId: Int)

        fun onDisconnected(remoteId: Int)
    }

    /**
     * Guards remoteCtrlDeferreds and deathRecipients together; connectListeners is a concurrent
     * queue and is used outside it.
     */
    private val lock = Object()
    /**
     * Completed by onAppReady; only the first complete has an effect, and later waits return at
     * once.
     */
    private val appReadyDeferred = CompletableDeferred<Boolean>()
    /**
     * A pending entry means a waiter is waiting for that remote to register, and a completed entry
     * holds the registered ctrl. Disconnection removes the entry and cancels it.
     */
    private val remoteCtrlDeferreds = mutableMapOf<Int, CompletableDeferred<IRemoteCommunicate>>()
    /**
     * Kept per remote id so onDisconnected can unlink the same recipient that was linked.
     */
    private val deathRecipients = mutableMapOf<Int, IBinder.DeathRecipient>()

    private val scope = CoroutineScope(Dispatchers.Default)
    private val connectListeners = ConcurrentLinkedQueue<ConnectListener>()

    init {
        // Runs once, on first access to the object, with this class name.
        ProcessUtil.requireMainProcess("MainCommunicateCtrl")
    }

    override fun waitAppReady() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loading", null, "unknown_file", "unknown_method", 0)
        // Blocks the calling binder thread until onAppReady completes the deferred.
        runBlocking { appReadyDeferred.await() }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loaded", null, "unknown_file", "unknown_method", 0)
    }

    override fun setRemoteCommunicateCtrl(remoteId: Int, remoteCommunicateCtrl: IRemoteCommunicate?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "remoteId = $remoteId, remoteCommunicateCtrl = $remoteCommunicateCtrl",
            null, "unknown_file", "unknown_method", 0
        )
        // A null or not-alive ctrl is handled exactly like a disconnection of that remote id.
        if (remoteCommunicateCtrl == null || !remoteCommunicateCtrl.isAlive()) {
            onDisconnected(remoteId, "setNull")
            return
        }
        val deathRecipient = IBinder.DeathRecipient {
            onDisconnected(remoteId, "death")
        }
        synchronized(lock) {
            // A CompletableDeferred completes only once, so a completed one from an earlier
            // registration is dropped to make room for the new ctrl.
            if (remoteCtrlDeferreds[remoteId]?.isCompleted == true) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "remoteCommunicateCtrl is completed, remoteId = $remoteId",
                    null, "unknown_file", "unknown_method", 0
                )
                remoteCtrlDeferreds.remove(remoteId)
            }
            // A pending deferred created by a waiting getRemoteCommunicateCtrl is reused, so
            // completing it wakes that waiter with this ctrl.
            val deferred = remoteCtrlDeferreds[remoteId] ?: CompletableDeferred<IRemoteCommunicate>().also {
                remoteCtrlDeferreds[remoteId] = it
            }
            deferred.complete(remoteCommunicateCtrl)
            deathRecipients[remoteId] = deathRecipient
            remoteCommunicateCtrl.asBinder().linkToDeath(deathRecipient, 0)
        }
        notifyConnectListeners(remoteId)
    }

    fun createRemoteBinderBlock(remoteId: Int, factoryClsName: String, params: Bundle?): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "remoteId = $remoteId, factoryClsName = $factoryClsName",
            null, "unknown_file", "unknown_method", 0
        )
        return runBlocking {
            // Refuses to block the UI thread while the remote may take up to 10000 ms to register.
            // When the remote is already connected, it still blocks until the remote answers the
            // callback.
            if (Looper.myLooper() == Looper.getMainLooper() && !isConnected(remoteId)) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "createRemoteBinderBlock can't be called at ui thread when disconnected",
                    null, "unknown_file", "unknown_method", 0
                )
                return@runBlocking null
            }
            // autoConnect is false, so this path never starts the remote process itself.
            createRemoteBinderInternal(remoteId, factoryClsName, params, false)
        }
    }

    override fun createMainBinder(factoryClsName: String, bundle: Bundle?, callback: IRemoteCallback) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "factoryClsName = $factoryClsName",
            null, "unknown_file", "unknown_method", 0
        )
        createBinderFromFactory(factoryClsName, bundle) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "callback, factoryClsName = $factoryClsName, it = $it",
                null, "unknown_file", "unknown_method", 0
            )
            // The binder from createBinderFromFactory is delivered to the caller's process through
            // its IRemoteCallback.
            callback.callSafely { onBinderReceived(it) }
        }
    }

    private suspend fun createRemoteBinderInternal(
        remoteId: Int, factoryClsName: String,
        params: Bundle?, autoConnect: Boolean
    ): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "remoteId = $remoteId, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
            null, "unknown_file", "unknown_method", 0
        )
        val connected = isConnected(remoteId)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "connected = $connected", null, "unknown_file", "unknown_method", 0)
        // Connecting is only requested here. The wait for the remote to register happens in the
        // next lookup.
        if (!connected && autoConnect) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "auto connect remote process",
                null, "unknown_file", "unknown_method", 0
            )
            RemoteManager.connectRemote(remoteId)
        }
        // Example: the remote registers 3 s after connectRemote, and this call resumes with its
        // ctrl. With no registration within 10000 ms, the result is null.
        val remoteCtrl = getRemoteCommunicateCtrl(remoteId, 10000L) ?: return null
        return createRemoteBinderSafely(remoteCtrl, factoryClsName, params)
    }

    private suspend fun createRemoteBinderSafely(
        remoteCommunicateCtrl: IRemoteCommunicate,
        factoryClsName: String,
        params: Bundle?
    ): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "remoteCommunicateCtrl = $remoteCommunicateCtrl, factoryClsName = $factoryClsName",
            null, "unknown_file", "unknown_method", 0
        )
        val deferred = CompletableDeferred<IBinder?>()
        val callback = object : IRemoteCallback.Stub() {
            override fun onBinderReceived(binder: IBinder?) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "callback, factoryClsName = $factoryClsName, binder = $binder",
                    null, "unknown_file", "unknown_method", 0
                )
                deferred.complete(binder)
            }
        }
        // A null from callSafely counts as a failed cross-process call. Completing with null keeps
        // the await below from waiting for a callback that will not come.
        if (remoteCommunicateCtrl.callSafely { createRemoteBinder(factoryClsName, params, callback) } == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "crossCall failed, factoryClsName = $factoryClsName",
                null, "unknown_file", "unknown_method", 0
            )
            deferred.complete(null)
        }
        // Has no timeout and resumes only when the remote calls onBinderReceived or the call above
        // fails.
        return deferred.await()
    }

    private suspend fun isConnected(remoteId: Int) : Boolean {
        // A timeout of 0 does not wait. An unregistered remote gives null at once, though a
        // pending placeholder entry is left in the map.
        val remoteCtrl = getRemoteCommunicateCtrl(remoteId, 0)
        return remoteCtrl != null && remoteCtrl.isAlive()
    }

    // Waits up to timeout for the remote process to register its ctrl; returns null on timeout
    private suspend fun getRemoteCommunicateCtrl(
        remoteId: Int,
        timeout: Long = 10000L
    ): IRemoteCommunicate? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "remoteId = $remoteId, timeoutMillis = $timeout",
            null, "unknown_file", "unknown_method", 0
        )
        // Creating the entry under the lock makes concurrent callers and setRemoteCommunicateCtrl
        // share one deferred per remote id.
        val deferred = synchronized(lock) {
            remoteCtrlDeferreds[remoteId] ?: CompletableDeferred<IRemoteCommunicate>().also {
                remoteCtrlDeferreds[remoteId] = it
            }
        }
        var ret: IRemoteCommunicate? = null
        try {
            // withTimeoutOrNull returns null at once for a zero timeout, and after the timeout
            // otherwise.
            ret = if (!deferred.isCompleted) {
                withTimeoutOrNull(timeout) { deferred.await() }
            } else {
                deferred.await()
            }
        } catch (e: CancellationException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "CancellationException", null, "unknown_file", "unknown_method", 0)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ret = $ret, timeoutMillis = $timeout",
            null, "unknown_file", "unknown_method", 0
        )
        return ret
    }

    /**
     * Connection state is read again when the coroutine runs on the main thread. Listeners
     * therefore see the state at delivery time, not at the time of the trigger.
     */
    private fun notifyConnectListeners(remoteId : Int) = scope.launch(Dispatchers.Main) {
        val connected = isConnected(remoteId)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "MainCommunicateCtrl::notifyConnectListeners, remoteId = $remoteId, connected = $connected, listeners size = ${connectListeners.size}",
            null, "unknown_file", "unknown_method", 0
        )
        if (connected){
            connectListeners.forEach {
                it.onConnected(remoteId)
            }
        } else {
            connectListeners.forEach {
                it.onDisconnected(remoteId)
            }
        }
    }

    private fun onDisconnected(remoteId: Int, callFrom: String) {
        // The binder is read before the entry is removed, so the recipient can be unlinked from
        // the binder it was linked to.
        val binder = runBlocking {
            getRemoteCommunicateCtrl(remoteId, 0)?.asBinder()
        }
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "remoteId = $remoteId, callFrom = $callFrom, binder = $binder",
            null, "unknown_file", "unknown_method", 0
        )
        synchronized(lock) {
            // Cancelling makes any getRemoteCommunicateCtrl still awaiting this deferred return
            // null.
            remoteCtrlDeferreds.remove(remoteId)?.cancel()
            deathRecipients.remove(remoteId)?.let {
                binder?.unlinkToDeath(it, 0)
            }
        }
        notifyConnectListeners(remoteId)
    }

    fun addConnectListener(listener: ConnectListener) {
        // Listeners are neither deduplicated nor removed, so adding one twice notifies it twice.
        connectListeners.offer(listener)
    }

    fun onAppReady() {
        appReadyDeferred.complete(true)
    }

    fun createRemoteBinderAsync(
        factoryClsName: String,
        params: Bundle?,
        remoteId: Int,
        autoConnect: Boolean = true,
        callback: (IBinder?) -> Unit
    ) {
        // The potentially long wait, up to 10000 ms plus the remote callback, runs on the IO
        // dispatcher.
        scope.launch(Dispatchers.IO) {
            val ret = createRemoteBinderInternal(remoteId, factoryClsName, params, autoConnect)
            // The result, including null on timeout or failure, is always delivered on the main
            // thread.
            AppGlobals.runOnMainThread { callback(ret) }
        }
    }
}
