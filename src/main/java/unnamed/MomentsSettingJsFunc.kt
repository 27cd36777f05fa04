/*
 * Handles a JS call that updates the user's Moments signature, cover image, or both. execute turns
 * away callers who lack SaaS login or Moments permission, saves the callback id and a host
 * activity, then handleArguments sets the signature first and moves on to the cover only after
 * that succeeds. The cover step downloads the URL and checks that it decodes. On a background
 * thread it then compresses the image when it is over the size limit, or otherwise crops it to
 * square unless it is already square, uploads it and sets it as the cover. The callbackId and
 * inner_activity fields are shared by all of these asynchronous callbacks, and those callbacks
 * report the single result back to JS.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Bundle

import com.tencent.wework.common.launch.CustomPicCorp_Param
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.api.FusionJsInterface
import com.tencent.wework.common.web.jsapi.JsShareToExternalMomentsUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.api.MomentsIndexActivity_Param
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.logic.WxTimelineService

// 设置微信朋友圈
class MomentsSettingJsFunc(jsContext: ActivityHost?, event: String) : FusionJsInterface(jsContext, event),
    ActivityResultListener {

    /**
     * Registers the handler under the event name "updateMomentsSetting".
     */
    constructor(jsContext: ActivityHost?) : this(jsContext, "updateMomentsSetting")

    /**
     * Set during execute and read later to launch the crop screen and the Moments list; the crop
     * path casts it to ActivityObservable without a check.
     */
    private var inner_activity: Activity? = null

    /**
     * Assigned only after the login and permission checks pass; the earlier failures report
     * through the parameter. Every later asynchronous callback reports through this field, so a
     * new call overwrites the id of one still in flight.
     */
    private var callbackId: String? = ""

    override fun execute(jsContext: JsApiContext?, callbackId: String?, args: Bundle?) {
        Logger3.info(TAG, "invoke run... ")

        // Runs before any check, so rejected calls are reported too.
        report()

        //sass code..
        if (!SaasLoginManager.getInstance()
                .isSaasRealLogin()
        ) {
            // Starts the login flow with scene 1600 and fails the call at once without waiting for
            // the login outcome.
            SaasLoginManager.getInstance().checkSaasLoginWithSence(
                api.ui,
                1600,
                null
            )
            notifyFail(callbackId, "need_saas_login")
            return
        }

        // 先检查用户权限
        if (!ActivityIntentFactory.getMomentsService().MomentsUtil_checkMomentsPermitAuth()) {
            Logger3.info(TAG, "user no permission ")
            notifyFail(callbackId, "no permission")
            return
        }

        this.callbackId = callbackId

        if (api.ui is Activity) {
            inner_activity = api.ui as Activity
        }

        // Falls back to the top activity when the UI host is not itself an Activity.
        if (inner_activity == null) {
            inner_activity = ActivityTracker.getTopActivity()
        }

        // Without an activity no argument handling happens.
        if (inner_activity == null) {
            // error
            return
        }

        handleArguments(args)
    }

    /**
     * Unregisters itself on any result, so each registration serves one result. Only a cancelled
     * result for request 150 sends a cancel and returns false; a successful crop is delivered
     * through the crop param's callback, not here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (inner_activity is ActivityObservable) {
            (inner_activity as ActivityObservable).removeActivityCallbacks(this)
        }
        if (requestCode == 150) {
            if (resultCode == Activity.RESULT_CANCELED) {
                notifyCancel(callbackId)
                return false
            }
        }

        return true
    }

    fun isSizeWithinLimit(filepath: String?): Boolean {
        // The comparison is strict, so a file exactly at the limit counts as too large and goes to
        // compression.
        return FileUtil.getFileSize(filepath) < JsShareToExternalMomentsUtil.getMaxImageFileSize()
    }

    /**
     * Uploads the local file through a request of type 101, then sends the uploaded file's id,
     * MD5, byte size and pixel size as the new cover.
     */
    fun changeCover(localPath: String?) {
        Logger3.info(TAG, "doChangeCover")
        val filePath = arrayOf(localPath)
        FileDownloadHelper.getInstance()
            .sendRequest(
                101,
                filePath,
                object : FileDownloadHelper.DownloadResultCallback {
                    override fun onResult(
                        errCode: Int,
                        fileIDs: Array<String>,
                        thumbFileIds: Array<ByteArray>,
                        fileMD5s: Array<String>,
                    ) {
                        // Both the id and MD5 arrays must be non-empty, and only their first
                        // entries are used.
                        if (errCode == 0 && !WwUtil.isEmpty(fileIDs) && !WwUtil.isEmpty(
                                fileMD5s
                            )
                        ) {
                            val req = Wxtimeline.SetSnsCoverPersonReq()
                            val mediaInfo = Wxtimeline.SnsMediaInfo()
                            mediaInfo.fileid = BytesUtil.getBytes(fileIDs[0])
                            mediaInfo.storeType = 0
                            mediaInfo.type = 1
                            // The file length is narrowed to Int.
                            mediaInfo.size = FileUtil.getFileSize(localPath).toInt()
                            val pt = ImageUtils.getImageSizeFromFile(localPath)
                            mediaInfo.width = pt.x
                            mediaInfo.height = pt.y
                            mediaInfo.md5 = BytesUtil.getBytes(fileMD5s[0])
                            req.cover = mediaInfo
                            WxTimelineService.getWxTimelineService()
                                .SetSnsPersonCover(req, object : WxTimelineService.SetSnsCoverCallback {
                                    override fun onResult(
                                        errCode: Int,
                                        errMsg: String?,
                                        response: Wxtimeline.SetSnsCoverPersonRsp?,
                                    ) {
                                        // JS is told of success before the Moments list is opened
                                        // with folder set to false.
                                        if (errCode == 0 && response != null) {
                                            notifySuccess(callbackId, mapOf<String, String>())

                                            ActivityIntentFactory.getMomentsService()
                                                .start_MomentsIndexListActivity(inner_activity
                                                    , MomentsIndexActivity_Param().apply { setFolder(false) })
                                        } else {
                                            toastRes(StringRes10.operation_failed)
                                            notifyFail(callbackId, "set cover fail")
                                        }
                                    }
                                })
                        } else {
                            toast("ftn 图片上传失败")
                            notifyFail(callbackId, "upload image fail")
                        }
                    }
                }
            )
    }

    /**
     * On success this continues to setCoverFromUrl, so JS gets one result, from the cover step. On
     * failure the cover is never attempted.
     */
    fun changeSignature(sign: String, imgUrl: String?) {
        Logger3.info(TAG, "doChangeSignature")
        val req = Wxtimeline.SetSnsSignReq()
        req.sign = sign
        WxTimelineService.getWxTimelineService()
            .SetSnsSign(req, object : WxTimelineService.SetSnsSignCallback {
                override fun onResult(
                    errCode: Int,
                    errorMsg: String,
                    response: Wxtimeline.SetSnsSignRsp?,
                ) {
                    if (errCode == 0 && response != null) {
                        setCoverFromUrl(imgUrl)
                    } else {
                        toastRes(StringRes10.operation_failed)
                        notifyFail(callbackId, "set signature fail")
                    }
                }
            })
    }

    fun setCoverFromUrl(imgUrl: String?) {
        // A blank URL means a signature-only update: the list opens and success is reported
        // without touching the cover.
        if (!StringUtils3.isBlankString(imgUrl)) {
            try {
                FileDownloadHelper.getInstance()
                    .downloadFile(imgUrl, TakePhotoUtil.getTempDir(), object : FileDownloadHelper.DownloadListener2 {
                        // 下载失败
                        override fun onDownloadFail(isResetOffset: Boolean, e: Throwable) {
                            Logger3.info(TAG, "downloadHttpImage fail", imgUrl)
                            ToastUtil2.showToast("imgUrl下载失败")
                            notifyFail(callbackId, "invalid imgUrl")
                        }

                        override fun onDownloadSuccess(filePath: String) {
                            // Only the header is checked here; the slower size, compression and
                            // crop handling runs on a background thread.
                            if (isDecodableImage(filePath)) {
                                Logger3.info(
                                    TAG,
                                    "downloadHttpImage success",
                                    imgUrl,
                                    filePath,
                                    FileUtil.getFileSize(filePath)
                                )
                                ThreadUtil.runAsync(object : Runnable {
                                    override fun run() {
                                        handleLocalImage(filePath, callbackId)
                                    }
                                })
                            } else {
                                Logger3.info(TAG, "invalid imgUrl!!")
                                notifyFail(callbackId, "invalid imgUrl")
                            }
                        }

                        // Progress updates are ignored.
                        override fun onProgress(i: Int) {
                        }
                    })
            } catch (e: Exception) {
                // Exceptions thrown synchronously by downloadFile are reported the same way as a
                // failed download.
                notifyFail(callbackId, "invalid imgUrl")
            }
        } else {
            ActivityIntentFactory.getMomentsService()
                .start_MomentsIndexListActivity(inner_activity, MomentsIndexActivity_Param().apply { setFolder(false) })

            notifySuccess(callbackId, mapOf<String, String>())
        }
    }

    /**
     * Routes the call. Both values missing fails; a null signature goes straight to the cover; an
     * empty signature clears it and then goes to the cover; any other signature must measure 32 or
     * less by getTextLength. For example, an empty signature with a blank URL passes the first
     * check, clears the signature and reports success.
     */
    fun handleArguments(args: Bundle?) {
        Logger3.info(TAG, "handleAttachments run...")

        val signature: String? = args?.getString("signature")
        val imgUrl: String? = args?.getString("imgUrl")

        if (signature == null && StringUtils3.isBlankString(imgUrl)) {
            notifyFail(callbackId, "missing arguments")
            return
        }

        if (null == signature) {
            setCoverFromUrl(imgUrl)
        } else if (signature.equals("")) {
            changeSignature("", imgUrl)
        } else {
            val size = InputTextLengthFilter.getTextLength(signature)
            if (size > 32) {
                notifyFail(callbackId, "invalid signature size")
                return
            }
            changeSignature(signature, imgUrl)
        }
    }

    /**
     * An empty path does nothing. The size limit is checked before squareness, so an oversized
     * image is compressed and uploaded without a square check.
     */
    fun handleLocalImage(localImgPath: String, callbackId: String?) {
        // not http.
        Logger3.info(TAG, "innerHandler run... ")

        // 本地图片

        // check.
        if (localImgPath.isNotEmpty()) {
            // support.
            if (isSizeWithinLimit(localImgPath)) {
                // check is square...
                if (isSquareImage(localImgPath)) {
                    // is square image.
                    changeCover(localImgPath)
                } else {
                    // goto crop box.
                    val param = CustomPicCorp_Param()
                    // A ratio of 1.0 forces a square crop. A null crop result uploads nothing; a
                    // cancel is reported by onActivityResult.
                    param.cropRatio = 1.0f
                    param.uri = Uri.parse(localImgPath)
                    param.callback = object : ResultCallback6<Uri> {
                        override fun onResult(imgUri: Uri?) {
                            // result is cb result.
                            if (imgUri != null) {
                                val result = imgUri.toString()
                                changeCover(result)
                            }
                        }
                    }

                    (inner_activity as ActivityObservable).addActivityCallbacks(this)

                    WwUtil.startActivityForResult(
                        inner_activity!!,
                        150,
                        MessageManager.getInstance().getCustomPicCropIntent(inner_activity!!, param)
                    )
                }
            } else {
                // do compress path.
                val compressOutputPath = JsShareToExternalMomentsUtil.buildUploadPath(localImgPath)
                ActivityIntentFactory.getMomentsService()
                    .compressImage(localImgPath, compressOutputPath, Point(1125, 1125))
                // The output size is read right after compressImage returns, so a missing or empty
                // output file counts as a compression failure.
                val outputImageSize = FileUtil.getFileSize(compressOutputPath)
                if (outputImageSize > 0) {
                    changeCover(compressOutputPath)
                } else {
                    // compress fail, show toast tips.
                    ToastUtil2.showTextToast("图片压缩失败")
                    Logger3.info(TAG, "compress image fail")
                    notifyFail(callbackId, "invalid image size")
                }
            }
        }
    }

    // check is picture and can decode.
    fun isDecodableImage(localPath: String): Boolean {
        // Decodes only the bounds, which reads the image header without loading pixels. A width of
        // 0 or -1, or any exception, means the file is not a usable image.
        try {
            val outOption = BitmapFactory.Options()
            // just decode bounds.inJustDecodeBounds= true <----
            outOption.inJustDecodeBounds = true
            BitmapFactory.decodeFile(localPath, outOption)
            if (outOption.outWidth != 0 && outOption.outWidth != -1) {
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    fun isSquareImage(localPath: String): Boolean {
        var isSquare = false
        val pt = ImageUtils.getImageSizeFromFile(localPath)
        // For example, 800x800 is square and 800x600 is not.
        isSquare = pt.x == pt.y
        return isSquare
    }

    companion object {
        private const val TAG = "JsFuncUpdateMomentsSetting"
    }

    /**
     * Both this flag and the frequency-check flag below return true on every call.
     */
    override fun needAsyncPrepare(): Boolean {
        return true
    }

    override fun needCheckJSAPIFreq(): Boolean {
        return true
    }

}
