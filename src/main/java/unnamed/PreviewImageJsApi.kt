/*
 * Web bridge handler that opens a native image previewer. It parses the JSON params for an image
 * URL list and a start index, starts the intent built by ShowImageController, and then sends a
 * statistics report.
 */
package unnamed

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.msg.controller.ShowImageController
import com.tencent.wework.statistics.SS

class PreviewImageJsApi : WebActionHandler {
    override fun handleWebAction(
        func: String,
        params: String,
        callbackId: String,
        listener: Refreshable,
        view: WwWebView,
        url: String,
        context: Activity
    ) {
        Logger3.info(
            "JsApiPreviewImage",
            "previewImage ",
            params
        )
        val gson = Gson()
        val op = JsonParser().parse(params).asJsonObject
        // Throws if params is not a JSON object or currentindex is not a number; nothing here
        // catches it.
        val currentindex = op["currentindex"].asInt
        val jsonArray = op.getAsJsonArray("images")
        // Gson turns the images JSON array into a String array, keeping its order, so currentindex
        // counts from the first URL.
        val previewImageUrls = gson.fromJson(jsonArray, Array<String>::class.java)
        val intent = ShowImageController.createIntent(previewImageUrls, currentindex, 0)
        WwUtil.startActivity(context, intent)
        SS.report(79506102, "qnotice_detail_view_pic", 1)
    }
}
