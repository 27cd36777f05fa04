/*
 * Handles the "upgradeCert" JS API call by packing the bundle's alias, type and encryptType
 * strings into JSON under "data", then forwarding the call to the "ext_CCTVCA_upgradeCert"
 * interface.
 */
package unnamed

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

class UpgradeCertJsApi(api: ActivityHost) : JsApiBase(api, "upgradeCert")
{
    override fun run(api: ActivityHost?, name: String?, p: Bundle?){
        // Missing keys become empty strings, but a null bundle gives null values and no "data"
        // entry.
        val map = HashMap<String, String?>().apply {
            put("alias", p?.getString("alias", ""))
            put("type", p?.getString("type", ""))
            put("encryptType", p?.getString("encryptType", ""))
        }
        val dataString = Gson().toJson(map).toString()
        p?.putString("data", dataString)

        // Forward to the extension interface registered on the web handler
        (api as? JsWebHandler)?.getJsInterface("ext_CCTVCA_upgradeCert")?.run(api, name, p)
    }
}
