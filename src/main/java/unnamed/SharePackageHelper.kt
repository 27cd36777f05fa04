/*
 * Turns share and pick requests into native flows: forwarding a link or an image to contacts,
 * sharing an image or a mini program to WeChat, and picking a disk folder, docs or files. The
 * suspend functions wrap each flow in suspendCoroutine and hand the continuation to an
 * ActivityResultCallback, which resumes it once the contact picker returns. The picker functions
 * instead register jdeferred done and fail callbacks on a SelectCallbackHolder; the done path
 * turns the selected FileItems into share links through one getShareUrlsRpc call. Results go back
 * either as a CommonSimpleResult made by buildResult or as a code, a message and an array on the
 * caller's callback.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.launch.ActivityNavigator.ActivityResultCallback
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.CommonSimpleResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ForwardData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ShareWechatData
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskSelectParam
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.QyDiskLauncher
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.api.QyDiskFileInfo
import com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp
import com.tencent.wework.qydisk.proto.QyDiskProto.FileItem
import com.tencent.wework.qydisk.proto.QyDiskProto.ShareObject
import com.tencent.wework.qydisk.proto.QyDiskProto.SpaceItem
import com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import com.tencent.weworklocal.foundation.model.User
import io.grpc.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback

/**
 * A singleton whose only shared state is the forwardMessage it writes to MessageManager. Each
 * entry point creates its own callback objects.
 */
object SharePackageHelper {

    /** The object itself, for Java callers that write SharePackageHelper.instance. */
    @JvmField
    val instance: SharePackageHelper = this

    private const val TAG = "SharePackageHelper"

    /**
     * canceled is true only when one of the two contact-picker callbacks gets a non-OK result or
     * no intent. Every other failure is reported as canceled=false, success=false.
     */
    private fun buildResult(canceled: Boolean, success: Boolean) : CommonSimpleResult{
        return CommonSimpleResult().apply {
            isCanceled = canceled
            this.success = success
        }
    }
    /**
     * 分享至企业微信
     */
    suspend fun forwardToWxWork(activity: Activity, data: ForwardData?): CommonSimpleResult {
        // suspendCoroutine suspends until the continuation is resumed, and a second resume throws
        // IllegalStateException. So each branch below resumes once and then returns or ends.
        return suspendCoroutine { continuation ->
            if (data == null || data.linkData == null) {
                // Null ForwardData or null linkData fails at once, before any picker opens.
                continuation.resume(
                    buildResult(false, false)
                )
                AppLog.log(TAG, "forwardToWxWork data isnull")
                return@suspendCoroutine
            }
            val messageItem = buildMessageItem(data)
            messageItem?.let { msgItem ->
                MessageManager.get().forwardMessage = msgItem
                // Opens the forwarding contact picker with the link title. All other arguments are
                // fixed values passed as they stand.
                val intent = ContactSelectRouter.get().obtainSelectForMsgForward(
                    activity,
                    1,
                    0L,
                    0L,
                    "",
                    null,
                    data.linkData.title,
                    null,
                    0,
                    0
                )
                // Both extras are fixed flags handed to the picker unchanged.
                intent.putExtra(
                    "select_extra_key_is_wedrive",
                    true
                )
                intent.putExtra(
                    "extra_key_item_filter_type",
                    64
                )
                // The callback gets the picker's result and resumes the continuation, so the
                // coroutine stays suspended until the picker returns.
                ActivityNavigator.FOR(activity).startActivityForResult(
                    intent,
                    ForwardToWxWorkCallback(
                        messageItem,
                        continuation,
                        data,
                        activity
                    )
                )
            }?: kotlin.run {
                // Runs when the let block's value is null. It resumes with failure so the caller
                // is not left suspended.
                continuation.resume(
                    buildResult(false, false)
                )
            }
        }
    }

    /**
     * 分享图片至企业微信
     */
    suspend fun forwardToWxWorkForImg(activity: Activity, data: ForwardData?) : CommonSimpleResult{
        // Same picker flow as forwardToWxWork, but the image path travels in an intent extra
        // instead of a built message, and forwardMessage is not touched.
        return suspendCoroutine { continuation ->
            if (data == null || data.imagePath.isNullOrEmpty()) {
                // A null ForwardData or a null or empty imagePath fails at once.
                continuation.resume(
                    buildResult(false, false)
                )
                AppLog.log(TAG, "forwardToWxWorkForImg data isnull")
                return@suspendCoroutine
            }
            val intent = ContactSelectRouter.get().obtainSelectForMsgForward(
                activity,
                1,
                0L,
                0L,
                "",
                null,
                "",
                null,
                0,
                0
            )
            // Gives the picker the local image path under the single-picture extra.
            intent.putExtra(
                "select_extra_key_forward_single_pic_msg_url",
                data.imagePath
            )
            ActivityNavigator.FOR(activity).startActivityForResult(
                intent,
                ForwardImageCallback(
                    continuation,
                    data,
                    activity
                )
            )
        }
    }

    /**
     * Copies the link fields into a LinkMessage as UTF-8 bytes via toByteArray. It then wraps the
     * LinkMessage with buildMessage type 13 and turns the result into a temporary IMsgItem with
     * buildTemp.
     */
    private fun buildMessageItem(data: ForwardData) : IMsgItem{
        val linkMessage = LinkMessage().apply {
            linkUrl = data.linkData.url.toByteArray()
            // A null or empty summary is replaced by a default string formatted with the logged-in
            // user's display name. url, title and iconUrl are encoded as they are.
            if (data.linkData.summary.isNullOrEmpty()) {
                description = WwUtil.getString(R.string.link_share_default_summary, AccountProvider.get().loginUser.displayName).toByteArray()
            } else {
                description = data.linkData.summary.toByteArray()
            }
            title = data.linkData.title.toByteArray()
            imageUrl = data.linkData.iconUrl.toByteArray()
        }
        val createMessage =
            MessageManager.get().buildMessage(13, linkMessage)
        return MessageManager.get().buildTemp(createMessage)
    }

    /**
     * 选择文件夹
     */
    fun selectWedriveDir(activity: Activity, selectResult: ICommonStringArrayCallback) {
        // Opens the folder picker. WedriveDirSelectCallback later reports the picked id through
        // selectResult, and no count check applies here.
        val intent = QyDiskLauncher.obtainFolderSelectIntent(activity)
        ActivityNavigator.FOR(activity)
            .startActivityForResult(intent, WedriveDirSelectCallback(selectResult))
    }

    /**
     * 选择 wedoc 返回 url
     */
    fun selectWedocDoc(
        activity: Activity,
        maxSelectCount: Int, selectResult: QyDiskSelectCallback
    ) {
        // Only 1 to 50 is accepted. For example, 0 or 51 reports -1 with a fail message and an
        // empty array and returns without opening the picker, while 50 passes.
        if (maxSelectCount > 50 || maxSelectCount <= 0) {
            selectResult.onResult(
                -1, "wedocSelectDoc:fail param error",
                arrayOf()
            )
            return
        }
        // Limits the picker to wedoc and wedoc_c items, turns off showConfirm and showAlbumTab,
        // and passes permission type 27 as a fixed value.
        val param = DiskSelectParam().apply {
            this.maxSelectCount = maxSelectCount
            this.allowItemTypes = arrayOf("wedoc", "wedoc_c")
            this.showConfirm = false
            this.showAlbumTab = false
            this.permissionTypes = intArrayOf(27)
        }
        // The done callback casts its argument to List<FileItem> and the fail callback casts its
        // argument to CgiError, both without checks, so the picker must resolve the holder with
        // those types.
        val callbackHolder = SelectCallbackHolder()
        callbackHolder.done(WedocShareUrlCallback(selectResult))
        callbackHolder.fail(WedocSelectFailCallback(selectResult))
        // Started with startActivity, not for a result, so the reply comes only through
        // callbackHolder.
        WwUtil.startActivity(
            activity,
            QyDiskLauncher.obtainDiskSelectorIntent(
                activity,
                param,
                callbackHolder,
                null,
                false
            )
        )
    }
    /**
     * 选择文件 返回分享链接
     */
    fun selectWedriveFile(
        activity: Activity,
        maxSelectCount: Int,
        selectResult: QyDiskSelectCallback
    ) {
        val param: DiskSelectParam = DiskSelectParam()
        // Same 1 to 50 check as selectWedocDoc. The param built above is simply dropped when the
        // check fails.
        if (maxSelectCount > 50 || maxSelectCount <= 0) {
            selectResult.onResult(
                -1, "wedriveSelectFile:fail param error",
                arrayOf()
            )
            return
        }
        param.maxSelectCount = maxSelectCount
        // Unlike selectWedocDoc, plain disk files are allowed as well, and showAlbumTab is left at
        // its default.
        param.allowItemTypes = arrayOf("wedrive_file", "wedoc","wedoc_c")
        param.showConfirm = false
        param.permissionTypes = intArrayOf(27)
        val callbackHolder = SelectCallbackHolder()
        callbackHolder.done(WedriveFileShareCallback(selectResult))
        callbackHolder.fail(WedriveFileSelectFailCallback(selectResult))
        WwUtil.startActivity(
            activity,
            QyDiskLauncher.obtainDiskSelectorIntent(
                activity,
                param,
                callbackHolder,
                null,
                false
            )
        )
    }

    suspend fun shareToWechatForImg(
        activity: Activity,
        data: ShareWechatData?
    ):CommonSimpleResult{
        // data?.imagePath?.isNullOrEmpty() gives null when data or imagePath is null, true for an
        // empty path, and false only for a non-empty path. The != false test below therefore fails
        // both null and empty; for example, data=null gives null and fails.
        return suspendCoroutine {continuation ->
            val dataError = data?.imagePath?.isNullOrEmpty()
            if (dataError!= false) {
                AppLog.log(TAG,"shareToWechatForImg data is null!")
                continuation.resume(
                    buildResult(false,false)
                )
                return@suspendCoroutine
            }
            // Network is checked before handing off, and without it the call fails at once.
            if (ActivityPresenter.isNetworkAvailable(activity)) {
                val wxsdkIsCallback = false
                // Calls the WeChat SDK engine with the image path and the callback flag off. Its
                // Boolean return becomes success directly.
                val result = WXSDKEngine.i().F(activity, data?.imagePath, "", "", wxsdkIsCallback, null)
                continuation.resume(buildResult(false,result))
            } else {
                AppLog.log(TAG,"shareToWechatForImg network is error!")
                continuation.resume(
                    buildResult(false,false)
                )
            }
        }
    }
    /**
     * 分享至微信
     */
    suspend fun shareToWechat(activity: Activity, data: ShareWechatData?):CommonSimpleResult{
        return suspendCoroutine {continuation ->
            if (data == null || data.miniProgramData == null) {
                AppLog.log(TAG,"shareToWechat data is null!")
                continuation.resume(
                    buildResult(false,false)
                )
                return@suspendCoroutine
            }
            if (ActivityPresenter.isNetworkAvailable(activity)) {
                // A bundled drawable is loaded as the thumbnail bitmap and sent along with the
                // mini program fields.
                val bitmap: Bitmap = MessageImageCache.loadResourceBitmap(R.drawable.my_file_icon)
                data.miniProgramData.apply {
                    val params = MiniProgramParams()
                    params.thumbUrl = thumbUrl
                    params.desc = desc
                    params.path = path
                    params.title = title
                    params.userName = userName
                    params.url = url
                    // env is converted with toInt before being stored on params.
                    params.env = env.toInt()
                    WxShareHelper.shareMiniProgram(activity, params, bitmap, MiniProgramShareListener())
                }
                // Success is reported right after shareMiniProgram is called, without waiting for
                // the listener.
                continuation.resume(buildResult(false, true))
            } else {
                AppLog.log(TAG,"shareToWechat network is error!")
                continuation.resume(
                    buildResult(false,false)
                )
            }
        }
    }

    fun handleShareObject(shareObject: ShareObject?) {

    }

    /**
     * Turns the folder picker's result into a single id: the fileId of a FileItem extra, or else
     * the spaceId of a SpaceItem extra.
     */
    class WedriveDirSelectCallback(private val callback: ICommonStringArrayCallback) : ActivityResultCallback {
        override fun onResult(result: Int, bundle: Intent?) {
            // code stays 0 unless parsing fails or neither extra is present. In those cases it
            // becomes -1 and the array stays empty.
            var code = 0
            val result2 = ArrayList<String>()
            if (result == Activity.RESULT_OK) {
                var msg = ""
                // fileItem is checked first, so when both extras come back the file id is used and
                // the space id is ignored.
                if (bundle!!.hasExtra(
                        "fileItem"
                    )
                ) {
                    try {
                        val item = FileItem.parseFrom(
                            bundle.getByteArrayExtra(
                                "fileItem"
                            )
                        )
                        result2.add(StringUtil.newUTF8String(item.fileId))
                    } catch (e: Exception) {
                        code = -1
                        AppLog.error(TAG, "QyDiskProto parse error")
                        msg = "wedriveSelectDir:fail selector error"
                    }
                } else if (bundle.hasExtra("spaceItem")) {
                    try {
                        val item2 = SpaceItem.parseFrom(
                            bundle.getByteArrayExtra(
                                "spaceItem"
                            )
                        )
                        result2.add(StringUtil.newUTF8String(item2.spaceId))
                    } catch (e2: Exception) {
                        code = -1
                        AppLog.error(TAG, "QyDiskProto parse error")
                        msg = "wedriveSelectDir:fail selector error"
                    }
                } else {
                    code = -1
                    msg = "wedriveSelectDir:fail selector error"
                }
                // Success and error in the OK branch share this one call. For example, an
                // unparsable fileItem blob gives -1, the fail message and an empty array.
                callback.onResult(code, msg, result2.toTypedArray())
            } else {
                // Any non-OK result, such as RESULT_CANCELED from a back press, is reported as a
                // cancel with code 0.
                AppLog.error(TAG, "selectWedriveDir activity error code $result")
                callback.onResult(0, "wedriveSelectDir:cancel", arrayOf())
            }
        }


    }

    /**
     * Done handler for the wedoc picker: resolves the picked FileItems to share URLs and file
     * types through one batch RPC.
     */
    class WedocShareUrlCallback(private val selectResult: QyDiskSelectCallback) : DoneCallback<Any?> {

        override fun onDone(obj: Any?) {
            // Unchecked cast, so the holder must resolve with a List<FileItem>.
            handleFileItems(obj as List<FileItem>)
        }

        private fun handleFileItems(items: List<FileItem>) {
            if (items.isNotEmpty()) {
                // Ids go into the request in selection order.
                val fileIds = ArrayList<String>()
                for (item in items) {
                    fileIds.add(StringUtil.newUTF8String(item.fileId))
                }
                // Maps each id to its fileType so every returned URL can be matched back to its
                // type. A repeated id keeps the last type seen.
                val fileTypes = HashMap<String, Int>()
                for (item in items) {
                    val id = StringUtil.newUTF8String(item.fileId)
                    fileTypes[id] = item.fileType
                }

                val req = GetShareUrlsRpcReq()
                req.fileIds = fileIds.toTypedArray()
                val stub = unnamed.stub
                // selectResult is called asynchronously from the RPC callback, after onDone has
                // returned.
                stub.getShareUrlsRpc(req, object : GrpcCallback<BatchGetShareUrlRsp> {
                    override fun onResult(
                        rspCode: Int,
                        rsp: BatchGetShareUrlRsp,
                        errMsg: String,
                        status: Status
                    ) {
                        // Both the app code and the gRPC status must be good. For example, rspCode
                        // 0 with a non-OK status is still reported as -1.
                        if (rspCode == 0 && status.isOk) {
                            val fileInfos = ArrayList<QyDiskFileInfo>()
                            // Output follows the order of rsp.shareUrls, not the selection order.
                            // An entry whose id was not requested is logged and skipped, so the
                            // array can be shorter than the selection.
                            for (shareUrl in rsp.shareUrls) {
                                val url = StringUtil.newUTF8String(shareUrl.shareUrl)
                                val id = StringUtil.newUTF8String(shareUrl.fileId)
                                if (fileTypes.containsKey(id)) {
                                    // containsKey has just matched, so the ?: -1 only satisfies
                                    // the nullable map lookup.
                                    val type = fileTypes[id] ?: -1
                                    fileInfos.add(QyDiskFileInfo().apply {
                                        this.url = url
                                        this.type = type
                                    })
                                } else {
                                    AppLog.error(
                                        TAG,
                                        "can't not file file type id $id"
                                    )
                                }
                            }
                            selectResult.onResult(0, "", fileInfos.toTypedArray())
                        } else {
                            AppLog.error(
                                TAG, "selectWedriveDoc getShareUrlsRpc error " +
                                        "$rspCode msg : $errMsg"
                            )
                            selectResult.onResult(
                                -1,
                                "wedocSelectDoc:fail rsp error",
                                arrayOf()
                            )
                        }
                    }
                })
            } else {
                // An empty selection is reported as a cancel with code 0, and no RPC is made.
                AppLog.error(TAG, "SelectWedriveDoc error")
                selectResult.onResult(0, "wedocSelectDoc:cancel", arrayOf())
            }
        }
    }
    /**
     * Fail handler for the wedoc picker: casts the failure to CgiError, logs it and reports -1
     * with an empty array.
     */
    class WedocSelectFailCallback(private val selectResult: QyDiskSelectCallback) : FailCallback<Any?> {

        override fun onFail(obj: Any?) {
            handleSelectError(obj as CgiError)
        }

        private fun handleSelectError(e: CgiError) {
            AppLog.error(TAG, "SelectWedriveDoc error $e")
            selectResult.onResult(
                -1, "wedocSelectDoc:fail selector error",
                arrayOf()
            )
        }
    }

    /**
     * Same steps as WedocShareUrlCallback, except for the log text and the messages passed to
     * selectResult.
     */
    class WedriveFileShareCallback(private val selectResult: QyDiskSelectCallback) : DoneCallback<Any?> {

        override fun onDone(obj: Any?) {
            handleFileItems(obj as List<FileItem>)
        }

        private fun handleFileItems(items: List<FileItem>) {
            if (items.isNotEmpty()) {
                val fileIds = ArrayList<String>()
                for (item in items) {
                    fileIds.add(StringUtil.newUTF8String(item.fileId))
                }
                val fileTypes = HashMap<String, Int>()
                for (item in items) {
                    val id = StringUtil.newUTF8String(item.fileId)
                    fileTypes[id] = item.fileType
                }
                // The request carries the ids in selection order, and fileTypes maps them back to
                // their types.
                val req = GetShareUrlsRpcReq()
                req.fileIds = fileIds.toTypedArray()
                val stub = unnamed.stub
                stub.getShareUrlsRpc(req, object : GrpcCallback<BatchGetShareUrlRsp> {
                    override fun onResult(
                        rspCode: Int,
                        rsp: BatchGetShareUrlRsp,
                        errMsg: String,
                        status: Status
                    ) {
                        // Both rspCode 0 and an OK gRPC status are needed for success.
                        if (rspCode == 0 && status.isOk) {
                            val fileInfos = ArrayList<QyDiskFileInfo>()
                            // Unrequested ids in the response are logged and dropped, and output
                            // order follows rsp.shareUrls.
                            for (shareUrl in rsp.shareUrls) {
                                val url = StringUtil.newUTF8String(shareUrl.shareUrl)
                                val id = StringUtil.newUTF8String(shareUrl.fileId)
                                if (fileTypes.containsKey(id)) {
                                    val type = fileTypes[id] ?: -1
                                    fileInfos.add(QyDiskFileInfo().apply {
                                        this.url = url
                                        this.type = type
                                    })
                                } else {
                                    AppLog.error(
                                        TAG, "can't not find file type id $id"
                                    )
                                }
                            }
                            selectResult.onResult(0, "", fileInfos.toTypedArray())
                        } else {
                            AppLog.error(
                                TAG,
                                "selectWedriveFile getShareUrlsRpc error $rspCode msg : $errMsg"
                            )
                            selectResult.onResult(
                                -1,
                                "wedriveSelectFile:fail rsp error",
                                arrayOf()
                            )
                        }
                    }
                })
            } else {
                // An empty selection reports code 0 together with a fail message, where the wedoc
                // path reports a cancel message.
                AppLog.error(TAG, "selectWedriveFileForShare error")
                selectResult.onResult(
                    0, "wedriveSelectFile:fail selector error",
                    arrayOf()
                )
            }
        }
    }

    /**
     * Fail handler for the file picker: casts to CgiError, logs it and reports -1 with an empty
     * array.
     */
    class WedriveFileSelectFailCallback(private val selectResult: QyDiskSelectCallback) : FailCallback<Any?> {
        override fun onFail(obj: Any?) {
            handleSelectError(obj as CgiError)
        }

        private fun handleSelectError(e: CgiError) {
            AppLog.error(TAG, "selectWedriveFileForShare error $e")
            selectResult.onResult(
                -1, "wedriveSelectFile:fail selector error",
                arrayOf()
            )
        }
    }

    /**
     * Only logs each outcome. shareToWechat resumes right after starting the share, so none of
     * these outcomes reaches its result.
     */
    class MiniProgramShareListener : WxShareHelper.ShareCallback() {
        override fun onSuccess() {
            AppLog.log(TAG, "shareToWechat shareToWechatMiniProgram  on success")
        }

        override fun onCancel() {
            AppLog.log(TAG, "shareToWechat shareToWechatMiniProgram  on cancel")
        }

        override fun onFail() {
            AppLog.log(TAG, "_handleQRCodeReadyMenuResult shareToWechatMiniProgram  on fail")

        }
    }

    /**
     * Handles the contact picker's result for a link forward and resumes the continuation created
     * in forwardToWxWork.
     */
    class ForwardToWxWorkCallback(
        private val messageItem: IMsgItem,
        private val continuation: Continuation<CommonSimpleResult>,
        private val data: ForwardData,
        private val activity: Activity
    )
        : ActivityResultCallback {
        override fun onResult(result: Int, bundle: Intent?) {
            // A cancel (canceled=true) is reported when the result is not OK or no intent came
            // back. Only an OK result that carries an intent goes on to the send path below.
            if (result != Activity.RESULT_OK || bundle == null) {
                AppLog.log(TAG, "forwardToWxWork select error result code : ", result)
                continuation.resume(
                    buildResult(
                        true,false
                    )
                )
                return
            }
            if (ActivityPresenter.isNetworkAvailable(activity)) {
                // Rich text, receivers and the op type are all read from the returned intent, and
                // op defaults to 0 when absent.
                val options = SendOptions(MessageManager.get().parseRichMessage(bundle))
                val receivers = ContactSelectRouter.get().getSelectedResultFromIntent(bundle)
                val op = bundle!!.getIntExtra("select_extra_key_forward_op_type", 0)
                // The send result arrives asynchronously. Code 0 maps to success and anything else
                // to failure, and the continuation is resumed inside this callback.
                QyDiskEngine.getInstance().sendToTargets(0, messageItem, object : IQyDiskFile.FileCallback {
                    override fun onResult(
                        result: Int,
                        msg: String?,
                        file: IQyDiskFile?
                    ) {
                        AppLog.trace(TAG, "innerForwardMessage result code ", result, " errorMsg : ", msg)
                        continuation.resume(
                            buildResult(
                                false,result == 0
                            )
                        )
                    }
                }, null, receivers, activity, options, op)

            } else {
                // With the network down, the picked receivers are not used and the call fails
                // without a cancel flag.
                AppLog.log(TAG, "forwardToWxWork network error ")
                continuation.resume(
                    buildResult(
                        false,false
                    )
                )
            }
        }
    }

    /**
     * Handles the contact picker's result for an image forward and resumes the continuation
     * created in forwardToWxWorkForImg.
     */
    class ForwardImageCallback(
        private val continuation: Continuation<CommonSimpleResult>,
        private val data: ForwardData,
        private val activity: Activity
    )
        : ActivityResultCallback {
        override fun onResult(result: Int, bundle: Intent?) {
            // A non-OK result or a missing intent counts as a cancel, reported as canceled=true,
            // success=false.
            if (result != Activity.RESULT_OK || bundle == null) {
                AppLog.log(TAG, "forwardToWxWorkForImg select error result code : ", result)
                continuation.resume(
                    buildResult(
                        true,false
                    )
                )
                return
            }
            if (ActivityPresenter.isNetworkAvailable(activity)) {
                val options = SendOptions(MessageManager.get().parseRichMessage(bundle))
                val receivers = ContactSelectRouter.get().getSelectedResultFromIntent(bundle)
                // Only the first receiver is used even if several are picked, and an empty list
                // fails.
                if (receivers.isNotEmpty()) {
                    val message = options.richMessage
                    var sendStatus = false
                    // A receiver of type 1 gets the image through the local-path forward by user.
                    // Any other type is sent by the receiver's itemId.
                    if (receivers[0].type == 1) {
                        sendStatus = MessageManager.get().forwardImageMessageByLocalPath(
                            activity, arrayOf<User>(
                                receivers[0].user
                            ), data.imagePath, null
                        )
                    } else {
                        sendStatus = MessageManager.get().sendImageMessage(receivers[0].itemId, data.imagePath, options)
                    }
                    // Any attached text message is sent after the image, and its outcome does not
                    // affect sendStatus.
                    if (message != null) {
                        MessageManager.get().sendTextualMessage(receivers[0].itemId, message, options, null)
                    }
                    continuation.resume(
                        buildResult(
                            false,sendStatus
                        )
                    )
                } else {
                    AppLog.log(TAG, "forwardToWxWorkForImg contact item is null! ")
                    continuation.resume(
                        buildResult(
                            false,false
                        )
                    )
                }

            } else {
                // With the network down, nothing is sent and the call fails without a cancel flag.
                AppLog.log(TAG, "forwardToWxWorkForImg network error ")
                continuation.resume(
                    buildResult(
                        false,false
                    )
                )
            }
        }
    }


}
