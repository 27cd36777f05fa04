/*
 * JS API "uploadVideo": takes a localId from the page, resolves it to a local file and checks that
 * the file has bytes, then uploads it as a video through the current profile's conversation
 * service. The page gets a serverId through notifySuccess, or a message through notifyFail. A
 * progress dialog is shown when requested and dismissed on every exit. Each exit calls report with
 * beginTime: checks that fail before the upload report code 1, and the upload callback reports its
 * own errorCode.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.foundation.model.pb.WwFile
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.IWWFileUploadCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile

class UploadVideoJsApi(api: ActivityHost, private val context: Context) : JsApiBase(api, "uploadVideo") {

    /**
     * Returns right after starting the upload; the page hears the outcome later, from onResult.
     */
    override fun run(api: ActivityHost?, callbackId: String?, json: Bundle?) {
        // Taken first so the time passed to report covers the checks and the asynchronous upload.
        val beginTime = System.currentTimeMillis()
        val localId: String = json?.getString("localId") ?: ""
        if (localId.isEmpty()) {
            notifyFail(callbackId, "empty localId")
            report(configAppId, beginTime, 1)
            return
        }

        // The default of 1 means the dialog shows unless the page passes some other value.
        val isShowProgressTips = JsUtil.getInt(json, "isShowProgressTips", 1)
        if (1 == isShowProgressTips) {
            DialogUtil.showProgress(context, WwUtil.getString(StringRes.uploadProgressTips))
        }
        val filePath = JsonHelper.toLocalPath(localId)
        val fileSize = FileUtil.getFileSize(filePath)
        // A size of zero or less stops the call before any bytes are read, and the dialog is
        // dismissed before the failure is sent.
        if (fileSize <= 0) {
            DialogUtil.dismissProgress(context)
            notifyFail(callbackId, "file corrupt")
            report(configAppId, beginTime, 1)
            return
        }

        val req = WwOpenapi.JsApiUploadMediaReq()
        req.mediaData = FileUtil.readFileBytesOf(filePath)
        // Null and empty content both fail as "file corrupt"; a return inside these inline lambdas
        // exits run itself.
        req.mediaData?.also {
            if (it.isEmpty()) {
                DialogUtil.dismissProgress(context)
                notifyFail(callbackId, "file corrupt")
                report(configAppId, beginTime, 1)
                return
            }
        } ?: run {
            DialogUtil.dismissProgress(context)
            notifyFail(callbackId, "file corrupt")
            report(configAppId, beginTime, 1)
            return
        }
        val fileName = FileUtil.getFileName(filePath)

        val pv = WwFile.WWFileParam()
        pv.fileSize = fileSize
        // Kotlin's toByteArray encodes path, name and media type as UTF-8 for the protobuf fields.
        pv.filePath = filePath.toByteArray()
        pv.fileName = fileName.toByteArray()
        val mediaType = "video"
        pv.mediaType = mediaType.toByteArray()

        pv.apiType = 1
        pv.corpid = EnterpriseMgrProvider.get().currentCorpId
        pv.forceUpload = true

        pv.forceEmptyAes = true

        val aProfile: Profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        // The parameters go across as serialized protobuf bytes; the upload result comes back only
        // through the callback below.
        aProfile.getServiceManager().GetConversationService()
            .WWFileUploadFileOnPath(MessageNano.toByteArray(pv), object : IWWFileUploadCallback {
                override fun onResult(errorCode: Int, bytes: ByteArray?) {
                    try {
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // throws.
                        DialogUtil.dismissProgress(context)
                        val result = WwFile.WWFileParam.parseFrom(bytes)
                        val fileId = String(result.fileId)
                        Logger.info(
                            "I3rdJsInterface",
                            "js_uploadVideo: errorCode: $errorCode fileId: $fileId "
                        )
                        // Success needs both errorCode 0 and a non-empty fileId; errorCode 0 with
                        // an empty fileId still sends "upload fail" and reports 0.
                        if (0 == errorCode && fileId.isNotEmpty()) {
                            val info = HashMap<String, Any>()
                            info["serverId"] = fileId
                            notifySuccess(callbackId, info)
                        } else {
                            notifyFail(callbackId, "upload fail")
                        }
                    } catch (throwable: Throwable) {
                        // Any throwable from parsing the reply or notifying is caught here and
                        // sent to the page as "upload exception".
                        Logger.error("I3rdJsInterface", "jsapi_uploadVideo exception ", throwable)
                        notifyFail(callbackId, "upload exception")
                    }
                    // Runs after success, failure and a caught exception alike, always passing the
                    // server's errorCode.
                    report(configAppId, beginTime, errorCode)
                    return
                }
            }, null)
    }
}
