/*
 * Serves the IpcService Binder interface in the SDK process. A client calls initWithParams, which
 * posts startSdk to the main thread to start LaunchManager, then sends actions through invoke or
 * invokeSync, which route to ServiceManager2's implementation for the given service type.
 * Readiness comes from the initialized flag and initLatch, both set when the sticky
 * AppCommonLoadedEvent arrives. That event reaches this binder only after initSdk has registered
 * it with EventBus. Before then, invoke blocks the Binder thread, while invokeSync returns an
 * error code at once. Host-call events go back to the client through the IpcCallback given to
 * registerCallback.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger
import com.tencent.wemeet.tmsdk.util.putValue
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallHostAppEvent
import unnamed.IpcCallback
import unnamed.IpcService
import unnamed.ServiceManager2
import unnamed.TimingStats

class WeMeetBinder : IpcService.Stub() {
    /**
     * Written on Binder threads and read on the main thread, hence volatile; a new registration
     * replaces the old one.
     */
    @Volatile
    private var remoteCallback: IpcCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var initialized = false
    /**
     * Counted down once, in onAppCommonLoadedEvent; invoke waits on it until then.
     */
    private var initLatch = CountDownLatch(1)

    @Throws(RemoteException::class)
    override fun isAlive(): Boolean {
        return true
    }

    fun onIdle(sid: Int) {
    }

    override fun registerCallback(callback: IpcCallback?): Int {
        // Passing null clears the callback, after which onCallHostEvent drops events.
        remoteCallback = callback
        return 0
    }

    fun getRemoteCallback(): IpcCallback? = remoteCallback

    fun getRemoteCallbackOrNull(): IpcCallback? {
        return remoteCallback
    }

    fun initSdk() {
        SDKLogUtils.logWarning { "init" }
        // The check keeps repeated initSdk calls from registering this binder twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppInitializer.grantedPermission = true
    }

    override fun initWithParams(params: Bundle?): Int {
        SDKLogUtils.logWarning { "initWithParams" }
        if (params == null) {
            // Int.MIN_VALUE means the Bundle or its "ipc.client.info" entry is missing.
            return Int.MIN_VALUE
        }
        try {
            // The class loader must be set before getParcelable so the InitParams parcel can be
            // read with the SDK's classes.
            params.classLoader = InitParams::class.java.classLoader
            val initParams: InitParams? = params.getParcelable("ipc.client.info")
            if (initParams == null) {
                return Int.MIN_VALUE
            }
            mainHandler.post { initOnMainThread(this, initParams) }
            // The pid is returned before startup runs, since startSdk is only posted.
            return Process.myPid()
        } catch (e: Exception) {
            // Any failure while reading the params is rethrown as an Error instead of being
            // returned as a code.
            throw Error(e)
        }

    }

    @Throws(RemoteException::class)
    override fun invoke(serviceType: Int, action: Int, params: Bundle?): Int {
        SDKLogUtils.logWarning { "invoke type $serviceType action $action application inited:$initialized" }
        if (initialized) {
            SDKLogUtils.logWarning { "invoke directly" }
            realInvoke(serviceType, action, params)
        } else {
            SDKLogUtils.logWarning { "application:$initialized " }
            // Block until the SDK has finished loading
            if (!initialized && initLatch.count > 0) {
                SDKLogUtils.logWarning { "wait for sdk init" }
                // Blocks the calling Binder thread with no timeout until onAppCommonLoadedEvent
                // counts down.
                initLatch.await()
            }
            SDKLogUtils.logWarning { "sdk init done, invoke action $action" }
            realInvoke(serviceType, action, params)
        }
        // Always 0: the action runs later on the main thread, and its outcome is not reported
        // here.
        return 0
    }

    @Throws(RemoteException::class)
    fun realInvoke(serviceType: Int, action: Int, params: Bundle?) {
        SDKLogUtils.logWarning { "realInvoke type $serviceType action $action params $params" }
        // Lets Parcelable values inside params be read with the SDK class loader when the posted
        // call reads them.
        params?.classLoader = InitParams::class.java.classLoader
        mainHandler.post {
            invokeOnMainThread(serviceType, action, params, this)
        }
    }

    override fun invokeSync(serviceType: Int, action: Int, params: Bundle?): Bundle {
        params?.classLoader = InitParams::class.java.classLoader

        val ret = Bundle()
        // Unlike invoke, this does not wait: before load it returns code -1013 with the message
        // "sdk not initialized".
        if (!initialized) {
            ret.putInt("code", -1013)
            ret.putString("msg", "sdk not initialized")
            return ret
        }
        // Holds the Binder thread while the action runs on the main dispatcher; exceptions from
        // invokeAction leave invokeSync, unlike the async path, which logs them.
        return runBlocking {
            withContext(Dispatchers.Main) {
                ret.putInt("code", 0)
                ret.putValue("result", ServiceManager2.getServiceImpl(serviceType).invokeAction(action, params, getRemoteCallbackOrNull()))
                ret
            }

        }

    }

    fun stop() {
        SDKLogUtils.logWarning { "stop" }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Because the subscription is sticky, the event is still delivered if loading finished before
     * initSdk registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        SdkFileLogger.stop()
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        initialized = true
        // The time since startSdk's timestamp, e.g. started at 1000 ms uptime and loaded at 3500
        // gives 2500.
        TimingStats.peakMillis = SystemClock.uptimeMillis() - TimingStats.elapsedMillis
        // Released after initialized is set, so threads waking in invoke see the SDK as ready.
        initLatch.countDown()


    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Throws(RemoteException::class)
    fun onCallHostEvent(event: CallHostAppEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call host" + event.action, null, "unknown_file", "unknown_method", 0)
        // Events that arrive before registerCallback are logged and dropped, not queued.
        if (remoteCallback == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "null remote callback, check state", null, "unknown_file", "unknown_method", 0)
            return
        }

        try {
            remoteCallback?.callback(1000, event.action, 0, "", event.bundle)
        } catch (e: DeadObjectException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
        }
    }

    fun startSdk(params: InitParams?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        // Stored even when startup is skipped; null falls back to the builder's defaults.
        WeMeetBinder.params = params ?: defaultParams
        if (initialized) {
            SDKLogUtils.logWarning { "start: already initialized" }
        } else {
            SDKLogUtils.logWarning { "start" }
            // Prevents a second LaunchManager start while an earlier start has not finished
            // loading.
            if (LaunchManager.hasStartUp) {
                SDKLogUtils.logWarning { "start: already started up" }
                return
            }
            TimingStats.elapsedMillis = SystemClock.uptimeMillis()
            SDKLogUtils.logWarning { "start up" }
            AppChannelInfo.setSdkInfo(WeMeetBinder.params.sdkId, "", WeMeetBinder.params.sdkToken, WeMeetBinder.params.envName, WeMeetBinder.params.envId, WeMeetBinder.params.sdkDomain, WeMeetBinder.params.envDebugMode)
            // The env values are set again through the separate setters only when an env id was
            // given.
            if (WeMeetBinder.params.envId.isNotEmpty()) {
                AppChannelInfo.setEnvId(WeMeetBinder.params.envId)
                AppChannelInfo.setEnvName(WeMeetBinder.params.envName)
                AppChannelInfo.setEnvDebugMode(WeMeetBinder.params.envDebugMode)
            }
            LaunchManager.startUp()
        }
    }

    companion object {
        /**
         * One binder is shared by the process; getInstance returns it.
         */
        private val instance = WeMeetBinder()
        private val defaultParams: InitParams = InitParams.Builder().build()
        private var params: InitParams = defaultParams

        fun getInstance(): WeMeetBinder {
            return instance
        }

        private fun initOnMainThread(binder: WeMeetBinder, params: InitParams) {
            SDKLogUtils.logDebug {
                "initParams$params"
            }
            binder.startSdk(params)
        }

        private fun invokeOnMainThread(serviceType: Int, action: Int, params: Bundle?, binder: WeMeetBinder) {
            // Exceptions from the service are logged with their stack trace and swallowed, so a
            // failing action does not escape the main-thread task.
            try {
                ServiceManager2.getServiceImpl(serviceType).invokeAction(action, params, binder.getRemoteCallback())
            } catch (e: Exception) {
                val errorMsg = e.stackTraceToString()
                LoggerHolder.log(3, LogTag.DEFAULT.name, errorMsg, null, "unknown_file", "unknown_method", 0)
            }
        }
    }

}
