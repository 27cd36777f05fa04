/*
 * Exposes the "wedriveSelectFile" JS API by passing each request to a single
 * FusionJsApiWedriveSelectFileForShare instance.
 */
package unnamed

import com.tencent.wework.common.fusionjsapi.api.FusionJsApiWedriveSelectFileForShare
import org.jdeferred.Promise
import org.json.JSONObject

class WedriveSelectFileApi : DocIdConvertBase() {
    val selectFileApi: FusionJsApiWedriveSelectFileForShare
    init {
        selectFileApi = FusionJsApiWedriveSelectFileForShare()
    }
    override fun handle(
        host: ActivityHost?,
        req: JSONObject
    ): Promise<JsDataEvent, JsError, Void> {
       // The host and request are forwarded unchanged, and that handler's promise is returned.
       return selectFileApi.handle(host, req)
    }
    override fun getName(): String {
        return "wedriveSelectFile"
    }
}
