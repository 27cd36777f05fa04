/*
 * Wraps the Honor push SDK client. autoRegister initialises the client with the app context,
 * checks device support and, only if supported, requests a push token asynchronously. The support
 * check and token request follow init, because autoRegister calls them in that order.
 * RegisterTokenCallback stores a non-blank token through TimeUtil.setPushToken and logs only its
 * start. UnregisterTokenCallback only logs the result.
 */
package unnamed

import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.tencent.wework.common.utils.WwUtil

object HonorPushUtil {
    fun autoRegister() {
        // Any exception from init, the support check or the token request is caught and logged, so
        // callers of autoRegister never see it.
        try {
            initHonorPush()
            val isSupport = isSupportHonorPush()
            Logger.d("HonorPushUtil", "isSupport", isSupport)
            if (isSupport) {
                registerPushToken()
            } else {
                Logger.v("HonorPushUtil", "current phone is not support honor push!")
            }
        } catch (t: Exception) {
            Logger.e("HonorPushUtil", "autoRegister fail", t)
        }
    }

    /**
     * 初始化荣耀推送
     */
    fun initHonorPush() {
        HonorPushClient.getInstance()
                .init(WwUtil.appContext, true)
    }

    /**
     * 检查是否支持荣耀推送
     *
     * @return true 表示支持荣耀推送
     */
    fun isSupportHonorPush(): Boolean {
        return HonorPushClient.getInstance()
                .checkSupportHonorPush(WwUtil.appContext)
    }

    fun registerPushToken() {
        Logger.d("HonorPushUtil", "registerPushToken")
        HonorPushClient.getInstance().getPushToken(RegisterTokenCallback())
    }

    fun unregisterPushToken() {
        // The result arrives through UnregisterTokenCallback, which only logs it; nothing here
        // clears the token stored by TimeUtil.
        HonorPushClient.getInstance().deletePushToken(UnregisterTokenCallback())
    }

    class RegisterTokenCallback : HonorPushCallback<String> {
        override fun onSuccess(token: String?) {
            // ifBlank turns an empty or whitespace-only token into null, so it takes the same
            // error branch as a null token.
            val validToken = token?.ifBlank { null }
            if (validToken != null) {
                // take(6) logs at most six characters, and a shorter token is logged whole: "abc"
                // is logged as "abc***".
                Logger.d("HonorPushUtil", "registerPushToken", "register token: ${validToken.take(6)}***")
                TimeUtil.setPushToken(validToken)
            } else {
                Logger.e("HonorPushUtil", "registerPushToken", "token is null or empty!")
            }
        }

        override fun onFailure(errorCode: Int, errString: String?) {
            Logger.e("HonorPushUtil", "registerPushToken", "onFailure $errorCode : ${errString ?: ""}")
        }
    }

    class UnregisterTokenCallback : HonorPushCallback<Void?> {
        override fun onSuccess(result: Void?) {
            Logger.d("HonorPushUtil", "unRegisterToken", "unRegisterToken success!")
        }

        override fun onFailure(errorCode: Int, errString: String?) {
            Logger.e("HonorPushUtil", "unRegisterToken", "onFailure $errorCode : ${errString ?: ""}")
        }
    }
}
