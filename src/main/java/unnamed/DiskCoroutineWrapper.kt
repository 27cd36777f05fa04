/*
 * Turns callback-based disk, document and screen-result APIs into suspend functions. Each function
 * wraps one asynchronous request in suspendCoroutine and resumes the continuation from inside the
 * callback it hands out. The outcome comes back either as a BaseResponse (code, message, data) or
 * as a plain value. No state is shared between calls, because each continuation lives only in its
 * own callback. Several functions start a screen through ActivityNavigator and decode a protobuf
 * result from the returned Intent; if a callback never fires, the calling coroutine stays
 * suspended.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 网盘对外 SDK 放入中协程的支持
 */
object DiskCoroutineWrapper {

    /**
     * 更换下载的分享文件的[storageId]
     * @param storageId 文件id(文档id)
     * @param type 网盘文件类型
     * @return 返回成功或者失败
     */
    suspend fun changeStorageIdForDownload(storageId: String, type: Int): BaseResponse<List<String>> {
        // The caller stays suspended until the service callback runs it.resume. The error code is
        // not checked here, so a failed call still returns both strings.
        return suspendCoroutine {
            // rsp1 and rsp2 keep their callback order, so data always has two entries: data[0] is
            // rsp1 and data[1] is rsp2.
            QyDiskService.getService().ChangeStorageIdForDownload(storageId, type, ICommonThreeStringCallback { errorCode, errorMsg, rsp1, rsp2 ->
                val response = BaseResponse(errorCode, errorMsg, listOf(rsp1, rsp2))
                it.resume(response)
            })
        }
    }

    /**
     * 根据文件信息构建插入到聊天窗口的信息[itemList]
     * @param activity
     * @param extras 跳转传入参数对象
     * @param isDisk 消息是不是出自网盘聊天会话
     * @return 返回一个[IMsgItem]集合
     */
    suspend fun loadDiskMessageItems(activity: Activity, extras: QyDiskFile, isDisk: Boolean): BaseResponse<List<IMsgItem>> {
        return suspendCoroutine {
            // errorCode and errorMsg pass through unchanged, so callers must check errorCode
            // themselves before using the item list.
            QyDiskEngine.buildCloudDiskMessageItem2(activity, extras, isDisk, DiskMessageItemsCallback { errorCode, errorMsg, itemList ->
                val response: BaseResponse<List<IMsgItem>> = BaseResponse(errorCode, errorMsg, itemList)
                it.resume(response)
            })
        }
    }

    /**
     * 根据文件信息构建插入到聊天窗口的信息[itemList]
     * @param activity
     * @param extras 跳转传入参数对象
     * @param isDisk 消息是不是出自网盘聊天会话
     */
    suspend fun loadDiskMessageItem(activity: Activity, extras: QyDiskFile, isDisk: Boolean): IMsgItem? {
        // Uses the same builder as loadDiskMessageItems but reduces the result to one item. Here
        // the error code is only logged.
        return suspendCoroutine { continuation ->
            QyDiskEngine.buildCloudDiskMessageItem2(activity, extras, isDisk, DiskMessageItemsCallback { errorCode, errorMsg, itemList ->
                Logger2.debug("CoroutineWrapper", "buildDiskMessageItem: $errorCode, $errorMsg")
                // firstOrNull returns null for an empty list, so an empty result and a failure
                // look the same to the caller. For example, three built items return only the
                // first one.
                continuation.resume(itemList.firstOrNull())
            })
        }
    }

    /**
     * 根据文件信息构建插入到聊天窗口的信息[itemList]
     * @param activity
     * @param extras 跳转传入 [QyDiskFile]集合
     * @param isDisk 消息是不是出自网盘聊天会话
     */
    suspend fun loadDiskMessageItemList(activity: Activity, extras: List<QyDiskFile>, isDisk: Boolean): List<IMsgItem>? {
        // This is the list form of loadDiskMessageItem and goes through buildCloudDiskMessageItems
        // instead of buildCloudDiskMessageItem2.
        return suspendCoroutine { continuation ->
            QyDiskEngine.buildCloudDiskMessageItems(activity, extras, isDisk, DiskMessageItemsCallback { errorCode, errorMsg, itemList ->
                Logger2.debug("CoroutineWrapper", "buildDiskMessageItems: $errorCode, $errorMsg")
                // When WwUtil.isEmpty reports the list as empty, the caller gets null rather than
                // an empty list, so one null check covers both failure and no items.
                val list = if(WwUtil.isEmpty(itemList)) null else itemList
                continuation.resume(list)
            })
        }
    }

    /**
     * 构建文档的LinkMessage
     * @param item [QQDocItem]
     */
    suspend fun buildLinkMessage3(item: Tcntdoc.QQDocItem): BaseResponse<LinkMessageProto.LinkMessage> {
        return suspendCoroutine {
            // The link-message callback carries no message text, so errorMsg is always the empty
            // string here.
            DocTypeManager.getInstance().buildLinkMessage(item, ICommonLinkMessageCallback { errCode, linkMessage ->
                val response: BaseResponse<LinkMessageProto.LinkMessage> = BaseResponse(errCode, "", linkMessage)
                it.resume(response)
            })
        }
    }

    /**
     * 更换转发的分享文件的[docIds]
     * @param docIds 文件id(文档id)
     * @param sourceType 网盘文件类型
     * @return 返回成功或者失败
     */
    suspend fun changeStorageIdsForForward(docIds: List<String>, sourceType: Int): BaseResponse<Array<String>> {
        return suspendCoroutine {
            // The service takes an array, so the list is converted with toTypedArray. The returned
            // array is passed on as it is.
            QyDiskService.getService().ChangeStorageIdsForForward(docIds.toTypedArray(), sourceType, ICommonStringArrayCallback { errorCode, errorMsg, strArray ->
                it.resume(BaseResponse(errorCode, errorMsg, strArray))
            })
        }
    }

    /**
     * 创建在线文档
     * @param createType 创建类型
     */
    suspend fun createTencentOffice(createType: Int, bizId: String, corpId: String): BaseResponse<TencentOfficeCreateResult> {
        return suspendCoroutine {
            // Every branch of the callback below resumes exactly once, and each one carries a
            // non-null TencentOfficeCreateResult.
            ContactChooser.createDoc(createType, bizId, corpId, QyDiskService.CreateDocCallback { code, errmsg, createDocRsp ->
                var createResult = TencentOfficeCreateResult("", "")
                // Only code 0 counts as success, and only a non-null response then fills in the
                // result.
                if (code == 0) {
                    if (createDocRsp != null) {
                        // Both fields are read through TextUtil.newUTF8String before being stored
                        // in the result.
                        val url = TextUtil.newUTF8String(createDocRsp.url)
                        val fileId = TextUtil.newUTF8String(createDocRsp.fileId)
                        // copy is called with positional arguments, which works because url and
                        // fileId match the constructor order of TencentOfficeCreateResult.
                        createResult = createResult.copy(url, fileId)
                        it.resume(BaseResponse(code, errmsg, createResult))
                    } else {
                        // A success code with no response body is reported as -1 with an empty
                        // message.
                        it.resume(BaseResponse(-1,"", createResult))
                    }
                } else {
                    Logger2.error("CoroutineWrapper", "createTencentOffice create error code $code msg $errmsg")
                    // Any non-zero code is logged and passed on together with the server message
                    // and the empty result.
                    it.resume(BaseResponse(code, errmsg, createResult))
                }
            })
        }
    }

    /**
     * Both the result code and the returned data are ignored. The function always yields true once
     * the started screen returns, so it only tells the caller that the screen has finished.
     */
    suspend fun launchActivityForResult(activity: Activity,intent: Intent): Boolean {
        return suspendCoroutine {
            ActivityNavigator.FOR(activity).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback{
                override fun onResult(result: Int, data: Intent?) {
                    it.safeResume(true)
                }
            })
        }
    }

    /**
     * 通过 Intent 转发网盘文件
     */
    suspend fun openDiskFile(activity: Activity,sendData: Intent,useSdkSend: Boolean,sourceFile: QyDiskFile, sendOptions: SendOptions): BaseResponse<IQyDiskFile> {
        return suspendCoroutine {
            // code, msg and file pass through unchanged. Note that sendOptions comes after the
            // callback in this call.
            QyDiskEngine.getInstance().forwardMessageFromIntent(activity,sendData,useSdkSend,sourceFile,IQyDiskFile.FileCallback { code, msg, file ->
                it.resume(BaseResponse(code,msg,file))
            },sendOptions)
        }


    }


    /**
     * 转发文件列表
     */
    suspend fun chooseDiskItems(activity: Activity, targetUrl: Intent?, files: List<QyDiskFile>, sendOptions: SendOptions) : Int {
        // The Int passed to ResultCallback13.call is returned as it is. targetUrl may be null and
        // is forwarded unchanged.
        return suspendCoroutine { continuation ->
            QyDiskEngine.getInstance().forwardFileListFromIntent(activity, targetUrl, files, object : ResultCallback13<Int> {

                override fun call(result: Int) {
                    continuation.resume(result)
                }

            }, sendOptions)
        }
    }

    /**
     * 获取创建在线文档菜单选项
     * @param context
     */
    suspend fun getCreateTencentOfficeMenuType(context: Activity, isComment: Boolean): Int {
        return suspendCoroutine { continuation ->
            val inputParam = FlutterEnterpriseDisk.CreateMenuInputParam()
            // showType is the only input that changes, and isComment chooses which of the two
            // values is sent.
            inputParam.showType = if (isComment) 5 else 2
            val topActivity = WwUtil.getTopActivity()
            // The intent is built with the top activity, but it is started from context a few
            // lines below. The input parameter goes in as MessageNano bytes.
            val intent = QyDiskFlutterActivity.buildIntent(topActivity, 1300014, MessageNano.toByteArray(inputParam))
            ActivityNavigator.FOR(context).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(result: Int, data: Intent?) {
                    // Only RESULT_OK with non-null data is decoded. Every other outcome resumes
                    // with 0.
                    if (result == Activity.RESULT_OK && data != null) {
                        val byteArrayExtra = data.getByteArrayExtra("create_menu_result")
                        val create_result = FlutterEnterpriseDisk.CreateMenuActionPbResult.parseFrom(byteArrayExtra)
                        // A reported error also resumes with 0, so 0 means no action to the caller
                        // whether the user cancelled or something failed.
                        if (create_result.hasError) {
                            Logger2.warn("CoroutineWrapper", "onAddNewTencentOffice error : ${create_result.errorMessage}")
                            // This path returns after resuming with 0, so the lines below do not
                            // run with create_result.
                            continuation.safeResume(0)
                            return
                        }
                        // The chosen action type is reported to ITencentOffice before the
                        // continuation resumes with it.
                        ITencentOffice.instance.isCreateTencentOffice(create_result.actionType)
                        continuation.safeResume(create_result.actionType)
                    } else {
                        Logger2.warn("CoroutineWrapper", "getCreateTencentOfficeMenuType result has error")
                        continuation.safeResume(0)
                    }
                }
            })
        }
    }

    /**
     * 获取创建在线文档的Intent
     * @param activity
     * @param intentParam [TencentOfficeWebViewParam]
     */
    suspend fun getOfficeEditorIntent2(activity: Activity, intentParam: FlutterEnterpriseDisk.TencentOfficeWebViewParam): BaseResponse<Intent> {
        return suspendCoroutine {
            // On success the response is (0, "", intent). On failure it is (-1, errorMsg, empty
            // Intent), so data is never null.
            ITencentOffice.instance.getOfficeEditorIntent(activity, intentParam,
                object : IntentResultCallback {
                    override fun onIntentResult(success: Boolean, errorMsg: String, intent: Intent) {
                        var response2: BaseResponse<Intent>
                        if(success) {
                            response2 = BaseResponse(0, "", intent)
                        }else {
                            response2 = BaseResponse(-1, errorMsg, Intent())
                        }
                        it.resume(response2)
                    }
                })
        }
    }

    /**
     * 获取腾讯文档小程序导入链接
     */
    suspend fun getTencentOfficeMiniProgramImportUrl2(): BaseResponse<String> {
        return suspendCoroutine {
            // errCode passes through unchanged, and the message is always the empty string.
            ITencentOffice.instance.getTencentOfficeMiniProgramImportUrl(ICommonStringCallback { errCode, result ->
                it.resume(BaseResponse(errCode,"", result))
            })
        }
    }

    /**
     * 获取创建在线文档的Intent
     * @param type 在线文档类型
     * @param activity
     */
    suspend fun getTencentOfficeTemplateIntent(type: Int, activity: Activity): Intent {
        return suspendCoroutine {
            // The template URL is looked up from type first and then opened with the
            // cookie-carrying activity intent.
            ITencentOffice.instance.getOfficeCommonActivityIntentWithCookie(activity,
                ITencentOffice.instance.getTencentOfficeTemplateUrlByCreateType(type),
                object : IntentResultCallback {
                    override fun onIntentResult(success: Boolean, errorMsg: String, result: Intent) {
                        if (success) {
                            it.safeResume(result)
                        } else {
                            Logger2.warn("CoroutineWrapper", "getTencentOfficeTemplateIntent error : $errorMsg")
                            // On failure the result is a new Intent with no action or component,
                            // and the error appears only in the log.
                            it.safeResume(Intent())
                        }
                    }
                })
        }
    }

    /**
     * 弹出文档筛选菜单，返回筛选后的类型
     */
    suspend fun showAndFilterDocs(activity: Activity, docType: IntArray): BaseResponse<IntArray> {
        return suspendCoroutine {
            val inputParam = FlutterEnterpriseDisk.FileOrDocFilterMenuInputParam()
            inputParam.filterTypes = docType
            // buildIntent can return null, as the check below shows. In that case the call resumes
            // at once with -1 and an empty array.
            val intent = QyDiskFlutterActivity.buildIntent(activity, 1300013, MessageNano.toByteArray(inputParam))
            if(intent != null) {
                ActivityNavigator.FOR(activity).startActivityForResult(intent, ActivityNavigator.ActivityResultCallback { result, data ->
                    var isCancel = false
                    // Starting from a copy means a cancelled menu returns the original types
                    // without handing back the caller's own array.
                    var filterTypes = docType.copyOf()
                    if (result == Activity.RESULT_OK && data.hasExtra("filter_menu_result")) {
                        try {
                            val byteArrayExtra = data.getByteArrayExtra("filter_menu_result")
                            val filterResult = FlutterEnterpriseDisk.FileOrDocFilterMenuPbResult.parseFrom(byteArrayExtra)
                            Logger2.info("CoroutineWrapper", "showAndFilterDocs result cancel = "
                                    + filterResult.cancel + ", error = "
                                    + filterResult.hasError + ", msg = " + filterResult.errorMessage)
                            // A cancel and a reported error are both treated as cancellation, and
                            // in that case filterTypes keeps the copied input.
                            isCancel = filterResult.cancel || filterResult.hasError
                            if (!isCancel) {
                                filterTypes = filterResult.filterTypes
                            }
                        } catch (e: Exception) {
                            Logger2.info("CoroutineWrapper", "showAndFilterDocs exception e: $e")
                            // A decoding failure is also treated as cancellation.
                            isCancel = true
                        }
                    } else {
                        isCancel = true
                    }
                    // For example, if the user cancels with docType [1, 2], the result is (-1, "",
                    // [1, 2]); a confirmed choice of [2] gives (0, "", [2]).
                    val resultCode = if(isCancel.not())0 else -1
                    it.resume(BaseResponse(resultCode,"",filterTypes))
                })
            }else {
                it.resume(BaseResponse(-1,"", intArrayOf()))
            }
        }
    }

    suspend fun launchIntentForResult(activity: Activity, intent: Intent): BaseResponse<Intent> {
        return suspendCoroutine {
            ActivityNavigator.FOR(activity).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback{
                override fun onResult(result: Int, data: Intent?) {
                    // RESULT_OK yields 0 with the returned data, or an empty Intent when data is
                    // null. Any other result yields -1 with an empty Intent.
                    var result2 = if(result == Activity.RESULT_OK) {
                        BaseResponse(0,"", data ?: Intent())
                    }else {
                        BaseResponse(-1,"", Intent())
                    }
                    it.resume(result2)
                }
            })
        }
    }




    /**
     * Within this file, 0 marks success and -1 is the failure code set locally. Other non-zero
     * codes come straight from the wrapped callbacks.
     */
    data class BaseResponse<T>(val errorCode: Int, val errorMsg: String, val data: T)

    /**
     * Holds the url and file id of a created document. Both are empty strings on every failure
     * path of createTencentOffice.
     */
    data class TencentOfficeCreateResult(val url: String, val fileId: String)
}

/**
 * The callback from a lambda, in the form the calls above write it: the interface has three hooks
 * (all default), so Kotlin gives it no lambda form of its own.
 */
private fun DiskMessageItemsCallback(block: (Int, String, List<IMsgItem>) -> Unit): DiskMessageItemsCallback =
    object : DiskMessageItemsCallback {
        // Every onResult call is forwarded to block with its arguments in the same order, and the
        // other hooks keep their defaults.
        override fun onResult(errorCode: Int, errorMessage: String, items: List<IMsgItem>) = block(errorCode, errorMessage, items)
    }
