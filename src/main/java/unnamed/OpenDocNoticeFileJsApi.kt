/*
 * Opens a file for a web page's JS call. It parses the JSON parameters and logs the key fields.
 * Type 0 opens a download preview with the notice file fields, and type 1 builds a disk FileItem
 * and opens it after a permission check. Any other type opens nothing, but a statistic is still
 * reported.
 */
package unnamed

import android.app.Activity
import com.google.gson.JsonParser
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS

/**
 * type: 0:notice， 1：云盘
 */
class OpenDocNoticeFileJsApi : WebActionHandler {
    override fun handleWebAction(
        func: String, params: String, callbackId: String,
        listener: Refreshable, view: WwWebView, url: String, context: Activity,
    ) {
        // params must be a JSON object; otherwise Gson throws here, before anything is logged or
        // reported.
        val jsonObject = JsonParser().parse(params).asJsonObject
        // Each field is optional and becomes null when the key is absent.
        val type = jsonObject.get("type")?.asInt
        val fileid = jsonObject.get("fileid")?.asString
        val storeId = jsonObject.get("storeid")?.asString
        val filename = jsonObject.get("filename")?.asString
        val fileSize = jsonObject.get("fileSize")?.asLong
        val forwardInId = jsonObject.get("forward_info")?.asString
        val aesKey = jsonObject.get("aeskey")?.asString
        Logger3.log("JsApiOpenDocNoticeFile", "JsApiOpenDocNoticeFile type:$type, fileId:$fileid, storeId: $storeId, fileName: $filename")
        //notice下载并打开文件
        when (type) {
            0 -> {
                // A missing file size is passed as 0; other missing strings are passed on as null.
                FileDownloadPreviewActivity.openFilePreviewSimple(
                    context, filename, fileid, fileSize ?: 0, 0, "",
                    "", aesKey, 0, 20
                )
            }
            1 -> {
                val fileItem = QyDiskProto.FileItem()
                // Missing text fields are turned into empty byte arrays, so the FileItem never
                // holds null bytes.
                fileItem.fileId = (fileid ?: "").toByteArray()
                fileItem.storeId = (storeId ?: "").toByteArray()
                fileItem.name = (filename ?: "").toByteArray()
                fileItem.size = fileSize ?: 0
                fileItem.encryKey = (aesKey ?: "").toByteArray()
                QyDiskProvider.getService().checkPermissionAndOpenQyDiskFile(context, fileItem, 264, false, false)
            }
        }
        // Reported once per call for every type, including ones that opened nothing.
        SS.report(79506102, "qnotice_detail_view_file", 1)
    }
}
