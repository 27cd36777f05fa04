/*
 * Handles the "chooseWeDriveFile" JS call by opening a drive file picker from QyDiskProvider. The
 * result arrives later in the startActivityForResult lambda, which on success builds a JSON object
 * with url, name, fileId, spaceId and isDoc and returns it with code 0. Every failure path calls
 * back with code 1 and a short reason.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONObject

class WeDriveFileChooserHandler(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "chooseWeDriveFile"

    override fun dispatch(params: String, callbackName: String) {
        val intent = QyDiskProvider.getService().obtainIntentForChooseFileSimpleInfo(host)
        // A null intent from the service is reported as "too frequently".
        if (intent != null) {
            ActivityNavigator.FOR(host).startActivityForResult(intent) { resultCode, data: Intent? ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        // If the extras bundle or any of the four strings is missing,
                        // requireNotNull throws, and the catch reports "parse data error". Only
                        // isDoc has a default, false.
                        val extras = requireNotNull(data.extras)
                        val url = requireNotNull(extras.getString("fileShareUrl"))
                        val name = requireNotNull(extras.getString("fileName"))
                        val fileId = requireNotNull(extras.getString("fileId"))
                        val spaceId = requireNotNull(extras.getString("spaceId"))
                        val isDoc = extras.getBoolean("isDoc", false)
                        val successData = JSONObject()
                        successData.put("url", url)
                        successData.put("name", name)
                        successData.put("fileId", fileId)
                        successData.put("spaceId", spaceId)
                        successData.put("isDoc", isDoc)
                        callback(callbackName, 0, result = successData)
                    } catch (e: Exception) {
                        Logger3.error(tag, "error:", e)
                        callback(callbackName, 1, "parse data error")
                    }
                } else {
                    callback(callbackName, 1, "canceled")
                }
            }
        } else {
            callback(callbackName, 1, "too frequently")
        }
    }
}
