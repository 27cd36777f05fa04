/*
 * Obtains a logged-in ilink live service, suspending the caller until a login result arrives. Both
 * entry points activate the device, fetch the cached service (creating it once, with the
 * dispatcher as its callback), return early if already logged in, and otherwise start a login. A
 * LoginCallback registered with the dispatcher turns the result code into a Result<Boolean>, which
 * is then mapped to the service or null. The singleton shares liveService and liveInitialized
 * across calls.
 */
package com.tencent.wework.ilink.live

import com.tencent.ilinklive.IlinkLiveCallback
import com.tencent.ilinkservice.IlinkLiveServiceInterface
import com.tencent.ilinkservice.IlinkServiceInterface
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BaseLogin
import unnamed.Logger
import unnamed.Result

/**
 * ilink直播登录相关
 */
object LiveServiceLogin: BaseLogin() {

    /**
     * Resumes the suspended login coroutine; only onLiveLoginResult does anything, so code 0 gives
     * Result(0, null, true) and code 5 gives Result(5, null, false).
     */
    class LoginCallback(
        private val cont: CancellableContinuation<Result<Boolean>>
    ) : IlinkLiveCallback {
        override fun onLiveLoginResult(code: Int) {
            Logger.d("onLiveLoginRsp", "code:$code")
            // The lambda is the onCancellation handler: it runs if the waiting coroutine was
            // already cancelled, and the result is then dropped.
            cont.resume(Result(code, null, data = (code == 0)), {
                Logger.d("onLiveLoginRsp", "resume cancellable")
            })
        }

        override fun onLiveUnInitResult(p0: Int) {
        }

        override fun onLiveLogoutResult(p0: Int) {
        }

        override fun onLiveMyInfoResult(p0: Int, p1: ByteArray?) {
        }
    }

    fun newLoginCallback(continuation: CancellableContinuation<Result<Boolean>>): IlinkLiveCallback {
        return LoginCallback(continuation)
    }

    override fun getAuthScope(): String {
        return "snsapi_userinfo,snsapi_channels_watchstream,snsapi_runtime_sdk"
    }

    /**
     * 拿到已登录的live service
     * 1.激活
     * 2.拿到ilink service
     * 3.try 使用缓存登录
     * 4.try 自动登录
     */
    suspend fun getLoginLiveService(): Result<IlinkLiveServiceInterface?> {
        Logger.d("ilinklib_live", "getLoginLiveService")
        // Activation failure returns -1 before the live service is touched.
        val result1 = activateDevice()
        if (!result1) {
            Logger.e("ilinklib_live", "activateDevice failed return ")
            return Result(-1, "activateDevice failed", null)
        }
        val ilsi = getIlinkLiveService()

        // initLive runs only on the first successful pass here; an empty or missing app id returns
        // -2 and leaves liveInitialized false, so the next call retries.
        if (!liveInitialized) {
            Logger.d("ilinklib_live", "init live service")
            val appid = getAppId() ?: ""
            if (appid.isEmpty() || appid.length <= 0) {
                Logger.d("ilinklib_live", "appId is empty return")
                return Result(-2, "appId is empty", null)
            }
            ilsi.initLive(appid, 3)
            liveInitialized = true
        }
        // An exception from isLogined counts as not logged in rather than failing the call.
        if (
            runCatching { ilsi.isLogined }.getOrDefault(false)
        ) {
            Logger.d("ilinklib_live", "liveService isLogined")
            return Result(0, "", data = ilsi)
        }

        // An exception from canAutoLogin counts as false, giving -3.
        if (
            runCatching { ilsi.canAutoLogin() }.getOrDefault(false).not()
        ) {
            Logger.d("ilinklib_live", "canAutoLogin is false")
            return Result(-3, "can not auto login", null)
        }
        Logger.d("ilinklib_live", "start login live service")

        // The callback is added before autoLogin so a result reported during that call still
        // reaches it.
        val result = suspendCancellableCoroutine<Result<Boolean>> {
            val cb = newLoginCallback(it)
            IlinkLiveCallbackDispatcher.addCallback(cb)
            ilsi.autoLogin()
        }
        // The login code and message pass through unchanged; the service is returned only when the
        // callback reported code 0.
        return Result(result.code, result.errorMessage, data = if (result.data == true) ilsi else null)
    }

    /**
     * 拿到已登录的live service
     * 1.激活
     * 2.拿到ilink service
     * 3.拿到token
     * 4.使用token重新登录
     */
    suspend fun getLoginLiveServiceForce(): Result<IlinkLiveServiceInterface?> {
        Logger.d("ilinklib_live", "getLoginLiveServiceForce")
        return try {
            val result1 = activateDevice()
            if (!result1) {
                Logger.e("ilinklib_live", "activateDevice failed return ")
                return Result(-1, "activateDevice failed", null)
            }
            val ilsi = getIlinkLiveService()
            // Short-circuiting skips isLogined until initialization has happened; any exception
            // here falls to the outer catch and becomes -1.
            if (liveInitialized && ilsi.isLogined) {
                Logger.d("ilinklib_live", "liveService isLogined")
                return Result(0, "", data = ilsi)
            }

            // A failed auth buffer returns its own code; code 0 with null data returns code 0 and
            // no service.
            val result = getLoginAuthBuffer()
            val auth = result.data
            if (result.code != 0 || auth == null) {
                return Result(result.code, result.errorMessage, null)
            }
            // Uses the app id carried in the auth buffer and re-initializes on every forced login
            // without setting liveInitialized.
            ilsi.initLive(auth.ilink_appid, 3)

            Logger.d("ilinklib_live", "start login live service")

            val loginRsp = suspendCancellableCoroutine<Result<Boolean>> {
                val cb = newLoginCallback(it)
                IlinkLiveCallbackDispatcher.addCallback(cb)
                ilsi.thirdAppLogin(auth.source)
            }
            return Result(loginRsp.code, loginRsp.errorMessage, data = if (loginRsp.data == true) ilsi else null)
        } catch (t: Throwable) {
            Logger.e("ilinklib_live", "getLoginLiveServiceForce err", t.message)
            Result(-1, "activateDevice throwable failed", null)
        }
    }


    /**
     * The first call creates and caches the instance and installs the dispatcher as its callback;
     * later calls reuse the cache, so setCallback runs once.
     */
    private fun getIlinkLiveService(): IlinkLiveServiceInterface {
        return liveService ?: run {
            IlinkServiceInterface.getIlinkLiveInstance().apply {
                liveService = this
                // 登录结果统一由分发器转发给各个回调
                setCallback(IlinkLiveCallbackDispatcher)
            }
        }
    }

    private var liveService: IlinkLiveServiceInterface? = null

    private var liveInitialized = false
}
