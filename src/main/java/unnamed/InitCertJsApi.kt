/*
 * Builds a JSON object from the bundle's ip, port and type strings, stores it in the bundle as
 * "data", and hands the bundle to a named JS interface when the host is a JsWebHandler.
 */
package unnamed

import android.os.Bundle

import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

class InitCertJsApi(api: ActivityHost) : JsApiBase(api, "initCert") {

    override fun run(host: ActivityHost?, webView: String?, bundle: Bundle?) {
        // Missing keys become empty strings. A null bundle gives null values and nothing is stored
        // before forwarding.
        val tempMap = hashMapOf(
            "ip" to bundle?.getString("ip", ""),
            "port" to bundle?.getString("port", ""),
            "type" to bundle?.getString("type", "")
        )
        bundle?.putString("data", Gson().toJson(tempMap))
        (host as? JsWebHandler)?.getJsInterface("ext_CCTVCA_initCert")?.run(host, webView, bundle)
    }
}
