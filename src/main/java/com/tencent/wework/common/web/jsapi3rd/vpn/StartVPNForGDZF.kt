/*
 * Implements the startVPN JS API. It checks a gray switch, validates vpnUrl and scheme, then on a
 * background task requests auth info from the VPN SDK and forwards the bundle, with that auth info
 * added, to another JS interface. The instance registers with the TPF event center at construction
 * and listens on two topics. pendingCallbackId links the two phases: it is set just before the
 * forward, and a later topic_jsapi event with code 100 resolves that callback as success or
 * failure and then clears it. Events on the other topic with code 1 only clear the WebView cache
 * on a background task.
 */
package com.tencent.wework.common.web.jsapi3rd.vpn

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import java.net.URI
import unnamed.ActivityHost
import unnamed.ConfigFactory
import unnamed.JsApiBase
import unnamed.StringHelper
import unnamed.Logger
import unnamed.WebViewCacheCleaner
import unnamed.TPFEventListener
import unnamed.TaskExecutor2
import unnamed.VpnSdkHelper

/**
 * 用于拉起VPN应用测登录
 */
class StartVPNForGDZF(api: ActivityHost?) : JsApiBase(api, "startVPN"), TPFEventListener {

    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    private val gson: Gson
        get() = gsonLazy.value

    /**
     * Empty means no login is awaiting a result; onTPFEvent ignores topic_jsapi events while it is
     * empty.
     */
    private var pendingCallbackId: String = ""

    private fun parseParams(bundle: Bundle?) : Map<String, String> {
        val params: String? = bundle?.getString("param")
        // A missing or empty param gives an empty map.
        return if (params.isNullOrEmpty()) mapOf() else gson.fromJson<Map<String, String>>(params, Map::class.java)
    }

    init {
        // Both topics are registered so onTPFEvent receives VPN start notices as well as JS API
        // results.
        WwUtil.getTpfEventCenter().register(this, *arrayOf("ext_sfvpn_startVPN", "topic_jsapi"))
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger.logWithLevel(4, "StartVPNForGDZF", "onTPFEvent topic $topic, msgCode $msgCode, arg1 $arg1, arg2 $arg2, obj $obj")
        if (StringHelper.isEqual("ext_sfvpn_startVPN", topic)) {
            if (msgCode == 1) {
                TaskExecutor2.execute(ClearDnsCacheTask)
            }
        } else if (!TextUtils.isEmpty(pendingCallbackId) && topic == "topic_jsapi" && msgCode == 100) {
            // arg1 carries the login result: 0 clears the WebView cache and reports success, while
            // any other value goes into the failure message, e.g. arg1 5 gives "vpn app login
            // error 5".
            if (arg1 == 0) {
                WebViewCacheCleaner.clearAllWebViewCache(false)
                notifySuccess(pendingCallbackId, null)
            } else {
                notifyFail(pendingCallbackId, "vpn app login error $arg1")
            }
            // Cleared after either outcome so a repeated event does not notify the same callback
            // twice.
            pendingCallbackId = ""
        }
    }

    /**
     * Stateless object, so the same Runnable is reused for every code-1 event.
     */
    private object ClearDnsCacheTask : Runnable {
        override fun run() {
            Logger.log("StartVPNForGDZF", "clear webview dns cache")
            WebViewCacheCleaner.clearAllWebViewCache(false)
        }
    }

    override fun run(host: ActivityHost?, callbackId: String?, data: Bundle?) {
        // Fails before the bundle is read; no report is sent on this path.
        if (!GraySwtichKeys.isVpnEnable()) {
            notifyFail(callbackId, "can't use vpn")
            return
        }

        val startTime = System.currentTimeMillis()

        val scheme: String? = data?.getString("scheme")
        val vpnUrl: String? = data?.getString("vpnUrl")

        val configFactory = ConfigFactory.getInstance()
        // The address is saved to common config before any validation, so an empty or invalid
        // vpnUrl is stored as well.
        configFactory.getCommonConfig().putString("key_jsapi_vpn_address", vpnUrl)

        Logger.logWithLevel(4, "StartVPNForGDZF", "StartVPN vpnAddress $vpnUrl")

        if (TextUtils.isEmpty(vpnUrl)) {
            notifyFail(callbackId, "missing vpnUrl")
            // Each early failure reports code 1 together with the start time.
            report(configAppId, startTime, 1)
            return
        }

        if (TextUtils.isEmpty(scheme)) {
            notifyFail(callbackId, "missing scheme")
            report(configAppId, startTime, 1)
            return
        }
        try {
            // URI.create throws on a malformed address, and the catch below turns that into the
            // same failure.
            val uri = URI.create(vpnUrl)
            if (uri == null) {
                notifyFail(callbackId, "unsupported vpnUrl")
                report(configAppId, startTime, 1)
                return
            }
        } catch (t: Throwable) {
            notifyFail(callbackId, "unsupported vpnUrl")
            report(configAppId, startTime, 1)
            return
        }

        // Only schemes containing the expected marker proceed; the login then runs on
        // TaskExecutor2 rather than on the calling thread.
        if (scheme != null && scheme.contains("sfminiconnect")) {
            TaskExecutor2.execute(VpnLoginTask(data, vpnUrl, scheme, host, callbackId, startTime))
        } else {
            notifyFail(callbackId, "unsupported scheme")
            report(configAppId, startTime, 1)
        }
    }

    /**
     * Captures the request so the SDK callback can finish it later.
     */
    private inner class VpnLoginTask(val bundle: Bundle?, val vpnUrl: String?, val scheme: String,
                                     val activityHost: ActivityHost?, val callbackId: String?,
                                     val startTime: Long) : Runnable {

        inner class VpnLoginCallback : ICommonResultWithMessageCallback {
            override fun onResult(errorCode: Int, authInfo: String?) {
                // Success needs both code 0 and a non-empty authInfo; code 0 with an empty
                // authInfo falls to the failure branch, where authInfo serves as the message.
                if (errorCode == 0 && !TextUtils.isEmpty(authInfo)) {
                    val params = parseParams(bundle)

                    // param is embedded through the map's toString, e.g. {a=b}, and not as JSON.
                    val realParams = hashMapOf(
                        "vpnUrl" to vpnUrl,
                        "scheme" to scheme,
                        "authInfo" to authInfo,
                        "param" to params.toString()
                    )
                    bundle?.putString("data", Gson().toJson(realParams))

                    val handler = activityHost as? JsWebHandler
                    val jsHandler = handler?.getJsInterface("ext_sfvpn_startVPN")

                    // Set before the forward so the topic_jsapi result can find this callback; a
                    // null id becomes empty, which later events ignore.
                    pendingCallbackId = callbackId ?: ""

                    jsHandler?.run(activityHost, callbackId, bundle)
                } else {
                    notifyFail(callbackId, authInfo)
                }
                // Reported on both branches with the SDK's error code.
                report(configAppId, startTime, errorCode)
            }
        }

        override fun run() {
            VpnSdkHelper.requestAuthInfo(api, VpnLoginCallback())
        }
    }

}
