/*
 * Office JS handler for previewImage. It reads the image list and start index, drops empty
 * entries, opens the image viewer and then calls back with 0. When images is absent, only the
 * callback runs.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class PreviewImageJsApi2(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName() = "previewImage"

    override fun dispatch(params: String, callbackName: String) {
        val json = JSONObject(params)
        val index = json.optInt("currentIndex", 0)
        val images = json.optJSONArray("images")
        if (images != null) {
            val toPreview = mutableListOf<String>()
            val length = images.length()
            // selected is lowered for each empty entry before index, so it still points at the
            // same image. For example, images [a, "", b, c] with index 2 give list [a, b, c] and
            // selected 1, which is b.
            var selected = index
            for (i in 0 until length) {
                val img = images.optString(i)
                if (!img.isNullOrEmpty()) {
                    toPreview.add(img.appendFromParam())
                } else if (i < index) {
                    selected--
                }
            }
            MessageManager.get().startActivityByImagePath(
                null,
                toPreview.toTypedArray(),
                selected,
                11,
                CorpManager.get().isWebViewWatermarkEnabled
            )
        }
        callback(callbackName, 0)
    }

    /**
     * Adds from=wedoc only to URLs without a query: x.png becomes x.png?from=wedoc, while
     * x.png?a=1 is left as is.
     */
    private fun String.appendFromParam() = if (contains("?")) this else "$this?from=wedoc"
}
