/*
 * Handles the "getCertList" JS API by passing the callback and params to the host's
 * "ext_CCTVCA_getCertList" interface when the host is a JsWebHandler; otherwise nothing runs.
 */
package unnamed

import android.os.Bundle
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

class CertListJsHandler(api: ActivityHost) : JsApiBase(api, "getCertList") {
    override fun run(host: ActivityHost?, callback: String?, params: Bundle?) {
        val javaHost = if(host is JsWebHandler) host else null
        when(host) {
            is JsWebHandler,
            -> javaHost?.getJsInterface("ext_CCTVCA_getCertList")
            else -> null
        }?.run(host, callback, params)
    }
}
