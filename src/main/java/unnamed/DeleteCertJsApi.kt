/*
 * Handles the deleteCert JS call by putting the alias, as JSON, under "data" in the bundle, then
 * passing the call on to the host's ext_CCTVCA_deleteCert interface.
 */
package unnamed

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

class DeleteCertJsApi(api: ActivityHost) : JsApiBase(api, "deleteCert") {
    override fun run(api: ActivityHost?, name: String?, param: Bundle?) {
        val deleteCertData = hashMapOf("alias" to param?.getString("alias",""));
        param?.putString("data", Gson().toJson(deleteCertData));
        ((api as? JsWebHandler)?.getJsInterface(
            "ext_CCTVCA_deleteCert"))?.run(api, name, param);
    }
}
