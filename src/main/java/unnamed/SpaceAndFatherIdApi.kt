/*
 * Answers the "wwapp.tdoc.getSpaceIdAndFatherIdByTemplate" bridge call with the space id and
 * father id taken from the template cache, sending both as strings with code 0.
 */
package unnamed

import android.util.Log
import com.tencent.wework.office.common.outline.IOfficeCommonHost
import org.json.JSONObject

class SpaceAndFatherIdApi(host: IOfficeCommonHost) : OfficeJsBridgeBase(host) {
    private var spaceId = ""
    private var fatherId = ""

    init {
        // Read once at construction; a missing cache or field becomes an empty string, and later
        // cache changes are not seen by this instance.
        spaceId = DocCreateCallbackCache.getTemplateCache()?.spaceId ?: ""
        fatherId = DocCreateCallbackCache.getTemplateCache()?.fatherId ?: ""
    }

    override fun getActionName(): String {
        return "wwapp.tdoc.getSpaceIdAndFatherIdByTemplate"
    }

    override fun execute(params: String, callbackName: String) {
        Log.i(TAG, "JsApiGetSpaceAndFatherId spaceId:$spaceId father:$fatherId")
        val resultObject = JSONObject().apply {
            put("spaceId", spaceId)
            put("fatherId", fatherId)
        }
        sendCallback(callbackName, 0, "", resultObject)
    }
}
