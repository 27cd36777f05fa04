/*
 * Editor bridge module isWeDriveEnabled that answers with code 0 and an enabled flag read from the
 * cloud disk provider's app switch.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class IsWeDriveEnabledApi(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "isWeDriveEnabled"
    }

    override fun dispatch(params: String, callbackName: String) {
        callback(callbackName, 0, result = JSONObject().apply {
            put("enabled", QyDiskProvider.get().isCloudDiskAppEnabled)
        })
    }
}
