package unnamed

import com.tencent.ilinkservice.IlinkDeviceCallback
import com.tencent.ilinkservice.IlinkDeviceInterface
import com.tencent.ilinkservice.IlinkServiceCallback
import com.tencent.ilinkservice.IlinkServiceInterface
import com.tencent.ilinkservice.IlinkServiceLogCallback
import com.tencent.ilinkservice.IlinkServiceProto
import com.tencent.wework.common.utils.WwUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Process-wide singleton. Its state is shared by every caller of activateDevice.
 */
object IlinkDeviceActivator {

    private var initialized = false
    private var deviceInterface: IlinkDeviceInterface? = null
    private val pendingContinuations = mutableListOf<Continuation<Boolean>>()
    private val serviceCallback = object : IlinkServiceCallback {}
    private val serviceLogCallback = object : IlinkServiceLogCallback {}

    /** Resumes the activation with whether the device logged in. */
    private class ActivateCallback(val continuation: Continuation<Boolean>) : IlinkDeviceCallback {
        override fun onLoginComplete(errorCode: Int) {
            val success = errorCode == 0
            if (success) {
                IlinkDeviceActivator.initialized = true
            }
            Logger3.log("ilinklib_device", "activateDevice login result $errorCode")
            val waiting = synchronized(IlinkDeviceActivator.pendingContinuations) {
                val copy = IlinkDeviceActivator.pendingContinuations.toList()
                IlinkDeviceActivator.pendingContinuations.clear()
                copy
            }
            waiting.forEach { it.resume(success) }
        }
    }

    /**
     * Returns true at once when initialized is set. Otherwise it suspends until the device login
     * completes; a call made while a login runs waits for that same login.
     */
    suspend fun activateDevice() : Boolean {
        if (initialized) {
            Logger3.log("ilinklib_device", "activateDevice already init")
            return true
        }
        return suspendCoroutine {  continuation ->
            val first = synchronized(pendingContinuations) {
                pendingContinuations.add(continuation)
                pendingContinuations.size == 1
            }
            if (!first) return@suspendCoroutine
            val service = IlinkServiceInterface.getInstance()
            service.setLogCallback(serviceLogCallback)
            service.registCallback(serviceCallback)
            service.start(WwUtil.appContext, buildInitParameter())
            // Any interface from an earlier, finished call is destroyed first, so only one device
            // interface is kept.
            deviceInterface?.let(service::destroyDeviceInterface)
            val createdInterface = service.createDeviceInterface()
            deviceInterface = createdInterface
            createdInterface.apply {
                // The callback is attached before autoLogin, so the login result reaches every
                // waiting continuation.
                setCallback(createDeviceCallback(continuation))
                setConsoleLogOpen(true)
                autoLogin()
            }
        }
    }

    private fun createDeviceCallback(continuation: Continuation<Boolean>) : IlinkDeviceCallback {
        return ActivateCallback(continuation)
    }

    private fun buildInitParameter(): IlinkServiceProto.InitParameter {
        return IlinkServiceProto.InitParameter.newBuilder()
            .setProductId(1901)
            .setDeviceId("")
            .setDeviceSignature("")
            .setSignatureVersion(0)
            .setDebugNet(0)
            .setRunningMode(1)
            .build()
    }
}
