/*
 * Runs only in the remote process and serves as the binder stub the main process calls to build
 * binders from a factory class, while also asking the main process for binders in return. The main
 * process's IMainCommunicate is held in one CompletableDeferred guarded by lock:
 * setMainCommunicateCtrl completes it and links a death recipient, onDisconnected cancels and
 * clears it, and getMainCommunicateCtrl awaits it with a timeout. Both createMainBinderAsync and
 * createMainBinderBlock go through createMainBinderInternal, which may connect first and then
 * waits for the main process's callback. Each connection change is reported to the registered
 * listeners on the main dispatcher.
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.IMainCommunicate
import unnamed.IRemoteCallback
import unnamed.IRemoteCommunicate
import unnamed.ProcessUtil2

object RemoteCommunicateCtrl : IRemoteCommunicate.Stub() {

  init {
    // Runs on first access of the object, so the process check applies before any binder call is
    // served.
    ProcessUtil2.requireRemoteProcess("RemoteCommunicateCtrl")
  }

  /**
   * binder implement
   */

  override fun createRemoteBinder(
    factoryClsName: String, bundle: Bundle?, callback: IRemoteCallback
  ) {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::createRemoteBinder, factoryClsName = $factoryClsName",
      null, "unknown_file", "unknown_method", 0
    )

    // The binder built from the factory is handed back to the other process through its callback,
    // wrapped in callSafely.
    createBinderFromFactory(factoryClsName, bundle) {
      LoggerHolder.log(
        6,
        LogTag.DEFAULT.name,
        "RemoteCommunicateCtrl::createRemoteBinder, callback, factoryClsName = $factoryClsName, it = $it",
        null, "unknown_file", "unknown_method", 0
      )

      callback.callSafely {
        onBinderReceived(it)
      }
    }
  }

  /**
   * createMainBinder
   */

  fun createMainBinderAsync(
    factoryClsName: String, bundle: Bundle?, autoConnect: Boolean, callback: (IBinder?) -> Unit
  ) {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::createMainBinderAsync, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
      null, "unknown_file", "unknown_method", 0
    )

    // The work runs on the Dispatchers.Default scope, and the result, which may be null, is
    // delivered on the main thread.
    scope.launch {

      val binder = createMainBinderInternal(factoryClsName, bundle, autoConnect)

      AppGlobals.runOnMainThread {
        callback(binder)
      }
    }
  }

  fun createMainBinderBlock(factoryClsName: String, bundle: Bundle?): IBinder? {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::createMainBinderBlock, factoryClsName = $factoryClsName",
      null, "unknown_file", "unknown_method", 0
    )

    return runBlocking {

      // On the UI thread without a connection, waiting would block it for up to DEFAULT_TIMEOUT,
      // so null is returned at once; autoConnect is false here, so this path never starts a
      // connection.
      if (Looper.myLooper() == Looper.getMainLooper() && !isConnected()) {
        LoggerHolder.log(
          1,
          LogTag.DEFAULT.name,
          "RemoteCommunicateCtrl::createMainBinderBlock, can't be called at ui thread when disconnected",
          null, "unknown_file", "unknown_method", 0
        )

        return@runBlocking null

      } else {
        createMainBinderInternal(factoryClsName, bundle, false)
      }
    }
  }

  private suspend fun createMainBinderInternal(
    factoryClsName: String?, bundle: Bundle?, autoConnect: Boolean
  ): IBinder? {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::createMainBinderInternal, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
      null, "unknown_file", "unknown_method", 0
    )

    // isConnected never waits, because it reads the ctrl with a zero timeout.
    val connected = isConnected()

    LoggerHolder.log(
      6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, connected = $connected",
      null, "unknown_file", "unknown_method", 0
    )

    if (!connected && autoConnect) {
      LoggerHolder.log(
        6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, auto connect main process",
        null, "unknown_file", "unknown_method", 0
      )

      if (!RemoteManager.connectMainProcess()) {
        LoggerHolder.log(
          3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, connect failed",
          null, "unknown_file", "unknown_method", 0
        )

        return null
      }
    }

    // Waits up to DEFAULT_TIMEOUT for the ctrl, which gives a freshly started connection time to
    // arrive through setMainCommunicateCtrl.
    val mainCommunicateCtrl = getMainCommunicateCtrl(DEFAULT_TIMEOUT) ?: return null

    return createMainBinderSafely(mainCommunicateCtrl, factoryClsName, bundle)
  }

  private suspend fun createMainBinderSafely(
    mainCommunicateCtrl: IMainCommunicate, factoryClsName: String?, bundle: Bundle?
  ): IBinder? {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::createMainBinderSafely, mainCommunicateCtrl = $mainCommunicateCtrl, factoryClsName = $factoryClsName",
      null, "unknown_file", "unknown_method", 0
    )

    // Completed from a binder thread when the main process answers; only the first complete call
    // takes effect, so a late callback after the null path is ignored.
    val deferred = CompletableDeferred<IBinder?>()

    val callback = object : IRemoteCallback.Stub() {
      override fun onBinderReceived(binder: IBinder?) {
        LoggerHolder.log(
          6,
          LogTag.DEFAULT.name,
          "RemoteCommunicateCtrl::createMainBinderSafely, callback, factoryClsName = $factoryClsName, binder = $binder",
          null, "unknown_file", "unknown_method", 0
        )

        deferred.complete(binder)
      }
    }

    val ret = mainCommunicateCtrl.callSafely {
      createMainBinder(factoryClsName, bundle, callback)
    }

    if (ret == null) {
      LoggerHolder.log(
        3,
        LogTag.DEFAULT.name,
        "RemoteCommunicateCtrl::createMainBinderSafely, crossCall failed, factoryClsName = $factoryClsName",
        null, "unknown_file", "unknown_method", 0
      )

      // Completing with null lets the await below return at once instead of waiting out the full
      // timeout.
      deferred.complete(null)
    }

    // Completed either by the remote callback or with null here when the cross call returned null;
    // null is returned if neither happens within DEFAULT_TIMEOUT.
    return withTimeoutOrNull(DEFAULT_TIMEOUT) {
      deferred.await()
    }
  }

  /**
   * connect status
   */

  private val lock = Any()
  /**
   * Null when nothing has asked for the ctrl yet or after onDisconnected cleared it; completed
   * means a live ctrl was set.
   */
  private var mainCommunicateCtrlDeferred: CompletableDeferred<IMainCommunicate>? = null
  /**
   * Milliseconds, so 10 * 1000 gives a 10 second wait.
   */
  private const val DEFAULT_TIMEOUT = 10L * 1000

  suspend fun getMainCommunicateCtrl(timeoutMillis: Long): IMainCommunicate? {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::getMainCommunicateCtrl, timeoutMillis = $timeoutMillis",
      null, "unknown_file", "unknown_method", 0
    )

    // Created lazily under lock so early waiters and a later setMainCommunicateCtrl share the same
    // instance, which the setter then completes.
    val deferred = synchronized(lock) {
      mainCommunicateCtrlDeferred ?: CompletableDeferred<IMainCommunicate>().also {
        mainCommunicateCtrlDeferred = it
      }
    }

    val ret = try {

      // withTimeoutOrNull with a timeout of zero returns null without awaiting, so an already
      // completed deferred is read directly; otherwise isConnected would report false even while
      // connected.
      if (!deferred.isCompleted) {
        withTimeoutOrNull(timeoutMillis) {
          deferred.await()
        }

      } else {
        deferred.await()
      }

    } catch (e: CancellationException) {
      LoggerHolder.log(
        3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::getMainCommunicateCtrl, CancellationException",
        null, "unknown_file", "unknown_method", 0
      )

      null
    }

    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::getMainCommunicateCtrl, ret = $ret, timeoutMillis = $timeoutMillis",
      null, "unknown_file", "unknown_method", 0
    )

    return ret
  }

  suspend fun isConnected(): Boolean {
    // True only when a ctrl is already set and its isAlive returns true.
    return getMainCommunicateCtrl(0)?.isAlive() ?: false
  }

  interface ConnectListener {
    fun onConnected()
    fun onDisconnected()
  }

  /**
   * A concurrent queue, so addListener may run on any thread while a notification iterates.
   */
  private val listeners = ConcurrentLinkedQueue<ConnectListener>()
  private val scope = CoroutineScope(Dispatchers.Default)

  private fun notifyConnectListeners(): Job {
    // The state is read again when the coroutine runs, so listeners receive the state at delivery
    // time rather than when the change was triggered.
    return scope.launch(Dispatchers.Main) {

      val connected = isConnected()

      LoggerHolder.log(
        6,
        LogTag.DEFAULT.name,
        "RemoteCommunicateCtrl::notifyConnectListeners, connected = $connected, listeners size = ${listeners.size}",
        null, "unknown_file", "unknown_method", 0
      )

      if (connected) {
        listeners.forEach { it.onConnected() }
      } else {
        listeners.forEach { it.onDisconnected() }
      }
    }
  }

  fun addListener(listener: ConnectListener) {
    listeners.offer(listener)
  }

  /**
   * Kept so the recipient can be unlinked from the ctrl's binder when it is replaced or dropped.
   */
  private var deathRecipient: IBinder.DeathRecipient? = null

  //这里用了runBlocking，会有相应风险...
  private fun onDisconnected(callFrom: String) {
    // With a zero timeout this does not wait; the current binder is fetched before the state is
    // cleared so its death recipient can be unlinked.
    val mainCommunicateCtrl = runBlocking {
      getMainCommunicateCtrl(0)
    }

    val binder = mainCommunicateCtrl?.asBinder()

    LoggerHolder.log(
      3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::onDisconnected, callFrom = $callFrom, binder = $binder",
      null, "unknown_file", "unknown_method", 0
    )

    synchronized(lock) {
      // Cancelling makes pending waiters return null, and clearing the field makes the next getter
      // start a fresh deferred for the next connection.
      mainCommunicateCtrlDeferred?.cancel()
      mainCommunicateCtrlDeferred = null

      deathRecipient?.let { d ->
        binder?.unlinkToDeath(d, 0)
      }

      deathRecipient = null
    }

    notifyConnectListeners()
  }

  fun setMainCommunicateCtrl(communicate: IMainCommunicate?) {
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrl = $communicate",
      null, "unknown_file", "unknown_method", 0
    )

    if (communicate != null && communicate.isAlive()) {
      // On binder death the state is cleared and a reconnect to the main process is started in the
      // background.
      val d = IBinder.DeathRecipient {
        onDisconnected("death")

        scope.launch {
          RemoteManager.connectMainProcess()
        }
      }

      synchronized(lock) {
        // A completed deferred means an earlier connection exists: its recipient is unlinked from
        // the old binder and the deferred dropped, whereas an uncompleted one is kept so its
        // waiters resume below.
        if (mainCommunicateCtrlDeferred?.isCompleted == true) {
          LoggerHolder.log(
            1,
            LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrlDeferred is completed",
            null, "unknown_file", "unknown_method", 0
          )

          deathRecipient?.let { old ->
            mainCommunicateCtrlDeferred?.getCompleted()?.asBinder()?.unlinkToDeath(old, 0)
          }

          mainCommunicateCtrlDeferred = null
        }

        val deferred = mainCommunicateCtrlDeferred ?: CompletableDeferred()
        mainCommunicateCtrlDeferred = deferred
        deferred.complete(communicate)

        deathRecipient = d

        // Done inside the lock so the stored recipient and the linked binder always change
        // together.
        communicate.asBinder().linkToDeath(d, 0)
      }

      notifyConnectListeners()
    } else {
      // A null or no longer alive ctrl is handled the same way as a binder death, except that no
      // reconnect is started.
      onDisconnected("setNull")
    }
  }
}
