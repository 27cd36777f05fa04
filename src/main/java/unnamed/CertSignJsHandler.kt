/*
 * Repacks the bundle's "alias" and "data" strings into one JSON object, writes it back under
 * "data", and forwards the call to a named JS interface taken from the host.
 */
package unnamed

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

class CertSignJsHandler(api: ActivityHost) : JsApiBase(api, "certSign") {
    public override fun run(host: ActivityHost?, data: String?, arg: Bundle?) {
        val stringMap = hashMapOf<String,String?>()
        stringMap["alias"] = arg?.getString("alias","")
        stringMap["data"] = arg?.getString("data","")
        val newData = Gson().toJson(stringMap)
        // Both values are read before "data" is overwritten; with a null bundle nothing is stored
        // and forwarding still passes null.
        arg?.putString("data",newData)
        val jsInterface = (host as? JsWebHandler)?.getJsInterface("ext_CCTVCA_certSign")
        jsInterface?.run(host,data,arg)
    }
}
