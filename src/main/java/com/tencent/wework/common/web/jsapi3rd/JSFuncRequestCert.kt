/*
 * Handles the requestCert JS API by repacking the caller's bundle and forwarding it to another JS
 * interface. run parses the JSON param string into a string map, builds a new map of credential,
 * encryptType, keySize (default "1024") and the re-serialised params, and writes that map as JSON
 * under "data" in the same bundle before handing it on.
 */
package com.tencent.wework.common.web.jsapi3rd

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import unnamed.ActivityHost
import unnamed.JsApiBase

/**
 * 用于请求证书
 */
class JSFuncRequestCert(api: ActivityHost) : JsApiBase(api, "requestCert") {

    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    private val gson: Gson
        get() = gsonLazy.value

    private fun parseParams(bundle: Bundle?) : Map<String, String> {
        val params: String? = bundle?.getString("param")
        // A missing or empty param gives an empty map, so the forwarded param becomes {}.
        return if (params.isNullOrEmpty()) mapOf() else gson.fromJson<Map<String, String>>(params, Map::class.java)
    }

    override fun run(host: ActivityHost?, callbackId: String?, data: Bundle?) {
        val params = parseParams(data)

        val realParams = hashMapOf(
            "credential" to (data?.getString("credential", "")),
            "encryptType" to (data?.getString("encryptType", "")),
            "keySize" to (data?.getString("keySize", "1024")),
            "param" to gson.toJson(params)
        )
        data?.putString("data", Gson().toJson(realParams))

        // If the host is not a JsWebHandler or has no such interface, the call ends here with no
        // callback.
        val handler = host as? JsWebHandler
        val jsHandler = handler?.getJsInterface("ext_CCTVCA_requestCert")
        jsHandler?.run(host, callbackId, data)
    }
}
