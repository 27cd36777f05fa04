package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys
import java.net.URI

/**
 * Registers for the "ext_sfvpn_stopVPN" topic on construction. run validates its input, then hands
 * the call to the JS interface registered under that same name.
 */
class StopVPNHandler(host: ActivityHost?) : JsApiBase(host, "stopVPN"), TPFEventListener {

    companion object {
        private const val TAG = "StopVPNForGDZF"

    }

    object ClearDnsCacheTask : Runnable {
        override fun run() {
            Logger7.log(TAG, "clear webview dns cache")
            WebViewCacheCleaner.clearAllWebViewCache(false)
        }
    }

    init {
        val eventCenter = WwUtil.getTPFEventCenter()
        eventCenter.register(this, *arrayOf("ext_sfvpn_stopVPN"))
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger7.println(
            4,
            TAG,
            "onTPFEvent topic $topic, msgCode $msgCode, arg1 $arg1, arg2 $arg2, obj $obj"
        )
        if (StringUtils3.isEqual("ext_sfvpn_stopVPN", topic)) {
            if (msgCode == 1) {
                // Only msgCode 1 clears the cache, and the clear is posted rather than run inside
                // the listener.
                TaskExecutor2.post(ClearDnsCacheTask)
            }
        }
    }

    override fun run(handler: ActivityHost, callbackId: String, paramsData: Bundle) {
        // This failure is not reported, unlike the validation failures below, which report ret 1.
        if (!GraySwtichKeys.isVpnEnable()) {
            notifyFail(callbackId, "can't use vpn")
            return
        }

        val start = System.currentTimeMillis()
        var ret = 0
        val scheme = paramsData.getString("scheme")
        val vpnUrl = paramsData.getString("vpnUrl")
        // vpnUrl is checked before scheme, so if both are missing only "missing vpnUrl" is sent.
        if (TextUtils.isEmpty(vpnUrl)) {
            notifyFail(callbackId, "missing vpnUrl")
            ret = 1
            report(configAppId, start, ret)
            return
        } else if (TextUtils.isEmpty(scheme)) {
            notifyFail(callbackId, "missing scheme")
            ret = 1
            report(configAppId, start, ret)
            return
        } else {
            try {
                // URI.create throws on a malformed URL. A throw or a null result both fail as
                // "unsupported vpnUrl", and the parsed value is not used afterwards.
                val uri = URI.create(vpnUrl)
                if (uri == null) {
                    notifyFail(callbackId, "unsupported vpnUrl")
                    ret = 1
                    report(configAppId, start, ret)
                    return
                }
            } catch (e: Throwable) {
                notifyFail(callbackId, "unsupported vpnUrl")
                ret = 1
                report(configAppId, start, ret)
                return
            }
        }

        // Only a scheme containing "sfminiconnect" goes on. Its report is sent from the async
        // callback.
        if (scheme?.contains("sfminiconnect") == true) {
            val result = object : ICommonResultWithMessageCallback {
                override fun onResult(code: Int, message: String?) {
                    Logger7.log("StopVPNForGDZF", "GetOAuthCode onResult", code, message?.length)
                    // Success needs code 0 and a non-empty message, which is passed on as authInfo
                    // in the "data" JSON.
                    if (code == 0 && !TextUtils.isEmpty(message)) {
                        val data = hashMapOf(
                            "vpnUrl" to vpnUrl,
                            "scheme" to scheme,
                            "authInfo" to message,
                        )
                        paramsData.putString("data", Gson().toJson(data))
                        // If the handler is not a JsWebHandler or has no such interface, nothing
                        // runs and no callback is sent.
                        val jsi = when (handler) {
                            is JsWebHandler -> handler.getJsInterface("ext_sfvpn_stopVPN")
                            else -> null
                        }
                        jsi?.run(
                            handler, callbackId, paramsData
                        )

                    } else {
                        notifyFail(callbackId, "getOAuthcode fail")
                    }
                    // This reports the callback's own code, not ret.
                    report(configAppId, start, code)
                }
            }
            VpnSdkHelper.getOAuthCode(api, result)
        } else {
            notifyFail(callbackId, "unsupported scheme")
            ret = 1
            report(configAppId, start, ret)
            return
        }
    }

}
