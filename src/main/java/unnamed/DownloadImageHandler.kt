/*
 * Handles a JS request to download an image by its serverId. It checks the id, optionally shows a
 * progress dialog and sends a download request. In the callback it parses the response, writes the
 * media bytes to a download path and answers with a local id. Both failures and successes call
 * report with the start time and an error code; a missing serverId reports code 1.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.DownloadMediaCallback
import java.io.File

class DownloadImageHandler(api: ActivityHost, browserEventName: String, context: Context) :
    JsApiBase(api, browserEventName) {
    private val context: Context = context

    override fun run(api: ActivityHost?, event: String?, params: Bundle?) {
        val startTime = System.currentTimeMillis()
        val serverId = params?.getString("serverId")
        if (serverId == null || serverId.isEmpty()) {
            notifyFail(event, "invalid serverId")
            report(configAppId, startTime, 1)
            return
        }

        // The flag defaults to 1, so the progress dialog appears unless the page passes some other
        // value.
        val isShowProgressTips: Int? = JsUtil.getIntParam(params, "isShowProgressTips", 1)
        if (1 == isShowProgressTips) {
            DialogUtil.showProgressDialog(context, WwUtil.getResString(R.string.str_wait_for_download_photo))
        }

        val req = WwOpenapi.JsApiDownloadMediaReq()
        req.imageId = serverId.toByteArray()
        OpenApiManager.getInstance().DownloadMedia(req, object : DownloadMediaCallback {
            override fun onResult(errorCode: Int, rspData: ByteArray?) {
                // The dialog is dismissed before any parsing, so it closes on every callback
                // outcome.
                DialogUtil.dismissProgressDialog(context)

                var rsp: WwOpenapi.JsApiDownloadImageRsp? = null
                try {
                    // A parse error is caught and printed, leaving rsp null so the request is
                    // answered as a download failure.
                    rsp = WwOpenapi.JsApiDownloadImageRsp.parseFrom(rspData)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (rsp == null) {
                    notifyFail(event, "download fail")
                    report(configAppId, startTime, errorCode)
                    return
                }
                if (rsp.mediaData == null || rsp.mediaData.size == 0) {
                    notifyFail(event, "invalid data")
                    report(configAppId, startTime, errorCode)
                    return
                }

                val imageName: String? = toFileName(StringUtils.bytesToString(rsp.mediaName))
                // An empty or rejected name falls back to the current millisecond timestamp as the
                // file name.
                var fileName: String? = if ((TextUtils.isEmpty(imageName))) "" + System.currentTimeMillis() else imageName
                val saveFilePath: String? = FileDownloadManager.getInstance().getDownloadFilePath(fileName)
                if (FileUtil.writeFileBytes(saveFilePath, rsp.mediaData)) {
                    val ret = HashMap<String, Any>()
                    ret["localId"] = JsonHelper.toLocalId(saveFilePath)
                    notifySuccess(event, ret)
                } else {
                    notifyFail(event, "save fail")
                }
                report(configAppId, startTime, errorCode)
            }
        })
    }

    /**
     * Keeps only the last path segment, so "a/b/photo.jpg" becomes "photo.jpg". It returns null
     * for a null name and for "." or "..", which then take the timestamp fallback.
     */
    private fun toFileName(name: String?): String? {
        val base = if (name == null) null else File(name).name
        return if (base == "." || base == "..") null else base
    }
}
