/*
 * Handles the JS call "chooseTencentOfficeFile" by opening a disk file picker and reporting the
 * pick through the named callback. Status 1 with a message marks each failure. Status 0 carries a
 * JSON object with url, name, docId and spaceId, read from the picker's result extras.
 */
package unnamed

import android.app.Activity

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONObject

class ChooseTencentOfficeFileApi(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "chooseTencentOfficeFile"

    override fun dispatch(params: String, callbackName: String) {
        // A null intent is treated as a rate limit and answered at once, without launching the
        // picker.
        val intent = QyDiskProvider.getService().obtainIntentForChooseOfficeSimpleInfo(host)
        if (intent == null) {
            callback(callbackName, 1, "too frequently")
            return
        }

        // This lambda runs later, when the picker returns; the cancel, non-doc, success and error
        // branches each report through callback.
        ActivityNavigator.FOR(host).startActivityForResult(intent) { resultCode, data ->
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback(callbackName, 1, "canceled")
                return@startActivityForResult
            }

            try {
                // Missing extras or a missing string makes requireNotNull throw, which the catch
                // turns into a "parse data error" reply.
                val d = requireNotNull(data.extras)
                if (!d.getBoolean("isDoc", false)) {
                    callback(callbackName, 1, "assert only can choose doc")
                    return@startActivityForResult
                }

                val url = requireNotNull(d.getString("fileShareUrl"))
                val name = requireNotNull(d.getString("fileName"))
                val docId = requireNotNull(d.getString("fileId"))
                val spaceId = requireNotNull(d.getString("spaceId"))
                callback(callbackName, 0, result = JSONObject().apply {
                    put("url", url)
                    put("name", name)
                    put("docId", docId)
                    put("spaceId", spaceId)
                })
            } catch (e: Exception) {
                Logger3.error(tag, "error:", e)
                callback(callbackName, 1, "parse data error")
            }
        }
    }
}
