/*
 * JS bridge handler "uploadVideo" resolves the page's localId to a file path, reads the whole file
 * into an upload request and sends it through OpenApiManager. Every exit path answers the page
 * through notifyFail or notifySuccess and records elapsed time with report, using code 1 for
 * failure and 0 for success. The progress dialog is shown unless the page opts out, and it is
 * dismissed on every path that runs after it may have been shown.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.UploadMediaCallback

class UploadVideoJsApi2(
    api: ActivityHost,
    private val hostContext: Context
) : JsApiBase(api, JSAPI_NAME) {

    override fun run(host: ActivityHost?, callbackId: String?, paramsData: Bundle?) {
        // start is taken before any checks, so the reported time covers the file read and the
        // upload.
        val start = System.currentTimeMillis()

        // A null bundle or missing key becomes "" and fails at once, before any dialog is shown.
        val localId = paramsData?.getString("localId") ?: ""
        if (localId.isEmpty()) {
            notifyFail(callbackId, "empty localId")
            report(configAppId, start, 1)
            return
        }

        val isShowProgressTips = JsUtil.getInt(paramsData, "isShowProgressTips", 1)
        // The default is 1, so omitting the flag shows the dialog; the null check covers getInt
        // returning null.
        if (isShowProgressTips != null && isShowProgressTips == 1) {
            DialogUtil.showProgress(hostContext, WwUtil.getString(JsApiResIds.progressTip))
        }

        val filePath = JsonHelper.localIdToPath(localId)
        val req = WwOpenapi.JsApiUploadMediaReq()
        // The whole file is read into one array in memory; an unreadable or empty file takes the
        // "file corrupt" path.
        req.mediaData = FileUtil.readFileBytesOf(filePath)

        if (req.mediaData == null || req.mediaData.isEmpty()) {
            DialogUtil.dismissProgress(hostContext)
            notifyFail(callbackId, "file corrupt")
            report(configAppId, start, 1)
            return
        }

        req.mediaSize = req.mediaData.size
        val fileName = FileUtil.getFileName(filePath)
        // Kotlin's toByteArray encodes with UTF-8 by default.
        req.mediaName = fileName.toByteArray()
        req.mediaType = "video".toByteArray()

        OpenApiManager.getInstance().UploadMedia(req, object : UploadMediaCallback {
            // A nonzero errCode or an empty result counts as failure; otherwise ret goes back to
            // the page as serverId.
            override fun onResult(errCode: Int, ret: String?) {
                DialogUtil.dismissProgress(hostContext)
                if (errCode != 0 || TextUtils.isEmpty(ret)) {
                    notifyFail(callbackId, "upload fail")
                    report(configAppId, start, 1)
                } else {
                    // ret is not empty here, so the ?: "" fallback never applies.
                    val resultMap = mutableMapOf<String, Any>("serverId" to (ret ?: ""))
                    notifySuccess(callbackId, resultMap)
                    report(configAppId, start, 0)
                }
            }
        })
    }

    companion object {
        const val JSAPI_NAME = "uploadVideo"
    }
}
