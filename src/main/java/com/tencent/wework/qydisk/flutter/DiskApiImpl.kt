/*
 * Bridges Flutter disk and document calls to native code for one host SuperActivity, turning each
 * protobuf-nano argument into native disk, document, sharing and navigation actions and packing
 * the outcome into a result message. Most methods convert FileItem messages to QyDiskFile, call an
 * engine or helper, and return at once. Methods that must wait for a native callback or another
 * activity suspend with suspendCoroutine and are resumed by the nested callback classes.
 * createResult in the companion builds most CommonSimpleResult replies. All calls share the one
 * activity, and several of them finish it or set its result, which ends the hosting page.
 */
package com.tencent.wework.qydisk.flutter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.api.FailFutureCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.BoolResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.CommonSimpleResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.CreateTencentOfficeParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.DiskFilePreviewParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.DiskWhiteBoardPageParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.DocForwardData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.Empty
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.FileCreateParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.FileItemListParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.FileItemParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.FileOrDocFilterResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ForwardData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.InterceptFileSelectParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.SaveData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ShareDetailStatisticsData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ShareWechatData
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.ShowCreateMenuResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.StringValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.UploadFileParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.DiskApi
import com.tencent.wework.foundation.callback.ICommonBooleanCallback
import com.tencent.wework.foundation.common.Check
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.office.api.SmartSheetTemplateParam
import com.tencent.wework.qydisk.controller.zone.SpaceCreateActivity
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppletNavigator
import unnamed.ContactChooser
import unnamed.QyDiskProvider
import unnamed.DateUtil2
import unnamed.DiskCoroutineWrapper
import unnamed.DiskFileSelectInterceptor
import unnamed.DocCollectShareHelper
import unnamed.DocTypeManager
import unnamed.FileListAddActionDialogHelper
import unnamed.FileOpener
import unnamed.IntentResultCallback
import unnamed.Logger3
import unnamed.EnterpriseMgrProvider
import unnamed.PermissionHelper
import unnamed.QyDiskEngine
import unnamed.QyDiskFile
import unnamed.QyDiskFileOperator
import unnamed.SharePackageHelper
import unnamed.StringRes3
import unnamed.TakePhotoUtil
import unnamed.ToastUtil2

/**
 * Every method acts on the activity given here; OfficeIntentCallback also reaches it through its
 * impl reference to start the editor for result.
 */
class DiskApiImpl(val activity: SuperActivity) : DiskApi {

    /**
     * Built on first use by toFileCreateDialog, uploadFile or uploadImage; all three share this
     * one instance, so the file or space set by updateQyDiskFile or updateFromCreateParam is what
     * the following picker call works on.
     */
    private val fileCreateDialogHelper by lazy { FileListAddActionDialogHelper(activity) }

    /**
     * Writes the space, parent folder, custom button and conversation into the ITencentOffice
     * cache before the template URL for createType is fetched, then asks for a cookie-carrying
     * intent. The coroutine stays suspended until OfficeIntentCallback resumes it, either when the
     * intent request fails or after the started page returns.
     */
    suspend fun createTencentOfficeFromTemplate(createType: Int, spaceId: String, fatherId: String, showCustomButton: Boolean, customButtonText: String, conversationId: Long) = suspendCoroutine<CommonSimpleResult> {
        val tencentOffice = ITencentOffice.instance
        //缓存参数
        tencentOffice.setTencentOfficeTemplateParamCache(
                spaceId, fatherId,
                showCustomButton, customButtonText,
                conversationId)
        val templateUrl = tencentOffice.getTencentOfficeTemplateUrlByCreateType(createType)
        tencentOffice.getOfficeCommonActivityIntentWithCookie(activity, templateUrl, OfficeIntentCallback(it, this, spaceId,
            fatherId, showCustomButton, customButtonText, conversationId, createType))

    }

    /**
     * Wraps the callback-based shareFiles in a suspend call: InterceptorCallback resumes with the
     * boolean it receives, and if shareFiles never calls back the caller stays suspended.
     */
    suspend fun fileInterceptorWrapper(fileInterceptor: QyDiskFileOperator, param: InterceptFileSelectParam) = suspendCoroutine<BoolResult> {
        fileInterceptor.shareFiles(activity, param.fileItem, param.fileItemList, InterceptorCallback(it))
    }

    /**
     * Returns as soon as the request is started; the outcome is only logged by FavoriteCallback
     * and is not reported back to Flutter.
     */
    override suspend fun addFileToFavorite(arg: FileItemParam) {
        val qyDiskFile = QyDiskFile.fromFileItem(arg.fileItem)
        QyDiskEngine.getInstance().addToFavorites(activity, qyDiskFile, FavoriteCallback)
    }

    /**
     * Each FileItem is converted before forwarding.
     */
    override suspend fun batchForwardFile(arg: FileItemListParam): CommonSimpleResult {
        val list = ArrayList<QyDiskFile>()
        arg.fileItemList.forEach {
            list.add(QyDiskFile.fromFileItem(it))
        }
        val result = CommonSimpleResult()
        // With no items, the default CommonSimpleResult goes back and FileForwardHelper is not
        // called.
        if (list.isEmpty()) {
            return result
        }
        val toForward = FileForwardHelper.forwardFile(activity, list)
        // success and isCanceled are always opposites here: forwardFile returning false gives
        // success=false and isCanceled=true.
        result.success = toForward
        result.isCanceled = !toForward
        return result
    }

    /**
     * Finishing the host activity is how the QR code page closes.
     */
    override suspend fun closeQrCodePage(arg: Empty) {
        activity.finish()
    }

    /**
     * Chooses a path by create type: 9 and 7 go through the template page and wait for it; 10
     * opens a mini program at an import path; 15 opens the smart sheet template page; any other
     * type creates the document on the server and then opens its editor. Apart from the template
     * path, the reply does not depend on what the opened page later does.
     */
    override suspend fun createTencentOffice(arg: CreateTencentOfficeParam): CommonSimpleResult {
        val finalCreateCode = arg.type.createType//文档类型
        //判断能否创建
        val canCreateType = ITencentOffice.instance.isCreateTencentOffice(finalCreateCode)
        //腾讯文档自定义按钮
        val usingRightCustomButton = arg.showRightCustomButton && arg.showRightCustomButton && arg.rightCustomButtonText.isNotEmpty()
        // A null space or parent ID becomes an empty string before it is passed on.
        val spaceId = arg.spaceId ?: ""
        val fatherId = arg.fatherId ?: ""
        //腾讯文档自定义按钮文本
        val rightCustomButtonText = arg.rightCustomButtonText
        //聊天会话id
        val conversationId = activity.intent.getLongExtra("key_conversation_id", 0L)
        return if (finalCreateCode == 9 ||
                finalCreateCode == 7) {
            createTencentOfficeFromTemplate(finalCreateCode, spaceId, fatherId, usingRightCustomButton, rightCustomButtonText, conversationId)
        } else if (finalCreateCode == 10) {
            // The import path comes from the server call; a nonzero errorCode means no mini
            // program is opened.
            val params = DiskCoroutineWrapper.getTencentOfficeMiniProgramImportUrl2()
            if(params.errorCode == 0) {
                val bundle = Bundle()
                // The path from params.data is entered with an empty bundle; a launch failure
                // reaches only MiniProgramFailCallback, which logs it.
                AppletNavigator.get().obtain("", "YOUR_MINI_PROGRAM_APP_ID").enterPath(params.data).observeOn(MiniProgramFailCallback()).withBundle(bundle).launch(activity)
            } else {
                ToastUtil2.show(WwUtil.getString(StringRes3.import_url_error))
                Logger3.error(MODULE_TAG, "showAndAddTencentOffice get import url error")
            }
            // Returned after both the launch branch and the error branch, with isCanceled=false
            // and success=true.
            createResult(false, true)
        } else if (finalCreateCode == 15) {
            // The smart sheet page gets the space, the parent folder and the source tag "disk";
            // the reply is sent right after it is started.
            val param = SmartSheetTemplateParam(spaceId, fatherId, "disk")
            ITencentOffice.instance.startSmartSheetTemplatePage(activity, param)
            createResult(false, true)
        } else {
            // Creates the document on the server first; its file ID and URL are both needed to
            // open the editor.
            val officeResult = DiskCoroutineWrapper.createTencentOffice(finalCreateCode, spaceId, fatherId)
            // A nonzero errorCode, an empty URL or an empty file ID each count as failure; only
            // errorCode -56100 also shows the file_max_limit toast.
            return if (officeResult.errorCode != 0 || officeResult.data.url.isEmpty() || officeResult.data.fileId.isEmpty()) {
                if (officeResult.errorCode == -56100) {
                    ToastUtil2.show(WwUtil.getString(StringRes3.file_max_limit))
                }
                createResult(false, false)
            } else {
                // The new file's ID and URL go into the editor parameters with scene type 2.
                val webViewParam = FlutterEnterpriseDisk.TencentOfficeWebViewParam()
                webViewParam.sceneType = 2
                webViewParam.fileId = officeResult.data.fileId
                webViewParam.url = officeResult.data.url
                val intentResult = DiskCoroutineWrapper.getOfficeEditorIntent2(activity, webViewParam)
                // If no editor intent can be built, the reply is failure even though the document
                // was already created.
                if (intentResult.errorCode != 0) {
                    return createResult(false, false)
                }
                val intent = intentResult.data
                // The value returned by the launch is not used; once the editor is started the
                // reply is success.
                DiskCoroutineWrapper.launchIntentForResult(activity, intent)
                createResult(false, true)
            }
        }
    }

    override suspend fun doForwardForDocQrCode(arg: DocForwardData): CommonSimpleResult = suspendCoroutine<CommonSimpleResult> {
        // Only invalid data is answered here; valid data leaves the call pending
        if (arg.qqDocItem == null || arg.qrCodePath.isEmpty() || arg.shareUrl.isEmpty()) {
            // The reply for invalid data is success=false with isCanceled=false.
            val result = CommonSimpleResult()
            result.isCanceled = false
            result.success = false
            it.resume(result)
        }
    }

    /**
     * Link data is checked before the image path, so a message carrying both is forwarded as a
     * link; with neither, an error is logged and a default result is returned.
     */
    override suspend fun forwardDataToWXWork(arg: ForwardData): CommonSimpleResult {
        return if (arg.linkData != null) {
            SharePackageHelper.forwardToWxWork(activity, arg)
        } else if (arg.imagePath.isNotEmpty()) {
            SharePackageHelper.forwardToWxWorkForImg(activity, arg)
        } else {
            Logger3.error(MODULE_TAG, "forwardDataToWXWork data is null!")
            CommonSimpleResult()
        }
    }

    override suspend fun getAppDisplayName(arg: Empty): StringValue {
        val displayNameInternal = WwUtil.appName
        Logger3.info(MODULE_TAG, "getAppDisplayName appName $displayNameInternal")
        val result = StringValue()
        result.value = displayNameInternal
        return result
    }

    /**
     * Checks run in order: an interceptor registered on QyDiskFlutterActivity decides through its
     * callback; otherwise the launch extra key_select_interceptor_type equal to 1 hands the check
     * to DiskFileSelectInterceptor; in every other case the selection is allowed with result=true.
     */
    override suspend fun interceptFileSelected(arg: InterceptFileSelectParam): BoolResult {
        val intExtra = activity.intent.getIntExtra("key_select_interceptor_type", 0)
        val fileInterceptor = QyDiskFlutterActivity.getFileInterceptor()
        return fileInterceptor?.let {
            // This inner return leaves the method directly with the interceptor's answer.
            return fileInterceptorWrapper(fileInterceptor, arg)
        } ?: if (intExtra == 1) {
            DiskFileSelectInterceptor.checkFileSelect(activity, arg)
        } else {
            BoolResult().apply {
                result = true
            }
        }
    }

    override suspend fun isAdmin(arg: Empty): BoolResult {
        val boolResult = BoolResult()
        boolResult.result = ContactChooser.isCurrentUserAdmin()
        return boolResult
    }

    /**
     * Before the cache check, the file ID is sent for a download storage alias with mode 2.
     */
    override suspend fun isFileItemExistLocalFile(arg: FileItemParam): BoolResult {
        val qyDiskFile = QyDiskFile.fromFileItem(arg.fileItem)
        val fileId: String = qyDiskFile.fileId
        val aliasResult = DiskCoroutineWrapper.changeStorageIdForDownload(fileId, 2)
        // The alias is applied only when the call succeeds and its first entry is non-empty;
        // otherwise isLocallyCached is asked about the file exactly as converted.
        if (aliasResult.errorCode == 0 && aliasResult.data[0].isNotEmpty()) {
            qyDiskFile.setAlias(aliasResult.data.first())
        }
        return BoolResult().apply {
            result = qyDiskFile.isLocallyCached()
        }
    }

    override suspend fun isInternetIndustry(arg: Empty): BoolResult {
        return BoolResult().apply {
            result = EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry
        }
    }

    override suspend fun isPersonalMode(arg: Empty): BoolResult {
        return BoolResult().apply {
            result = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp
        }
    }

    /**
     * Logs at the start, with the converted size and at the end, which traces how far the call
     * got.
     */
    override suspend fun onFileListSelected(arg: FileItemListParam) {
        Logger3.debug(MODULE_TAG, "onFileListSelected begin")
        val list = ArrayList<QyDiskFile>()
        arg.fileItemList.forEach {
            list += QyDiskFile.fromFileItem(it)
        }
        Logger3.debug(MODULE_TAG, "onFileListSelected list size ${list.size}")
        // An empty selection is not passed on to FileSelectHelper.
        if (list.isNotEmpty()) {
            FileSelectHelper.onFileListSelected(activity, list)
        }
        Logger3.debug(MODULE_TAG, "onFileListSelected end")
    }

    /**
     * The share object is handled whether or not a URL is present; the statistics page opens only
     * for a non-empty URL.
     */
    override suspend fun openShareDetailStatisticsPage(arg: ShareDetailStatisticsData) {
        SharePackageHelper.handleShareObject(arg.shareObject)
        val url = arg.url
        if (url.isNullOrEmpty()) {
            Logger3.error(MODULE_TAG, "open Share Detail Statistics Page url is null!")
        } else {
            ContactChooser.openWebPage(activity, url)
        }
    }

    override suspend fun openShareIntroductionPage(arg: StringValue) {
        JsWebLauncher.launch(activity, "", arg.value)
    }

    override suspend fun openWithOtherApp(arg: FileItemParam) {
        val qyDiskFile = QyDiskFile.fromFileItem(arg.fileItem)
        FileOpener.openFile(activity, qyDiskFile)
    }

    /**
     * Without storage permission, a toast with type 1 is shown and the default result is returned
     * without copying anything.
     */
    override suspend fun saveData(arg: SaveData): CommonSimpleResult {
        val result = CommonSimpleResult()
        if (!PermissionHelper.hasStoragePermission(activity)) {
            ToastUtil2.showWithType(WwUtil.getString(StringRes3.storage_permission_denied), 1)
            return result
        }
        // The copy runs on the IO dispatcher; the destination is the photo directory plus
        // wedrive_share_, the current milliseconds and .png, so each save gets its own file name.
        val job = GlobalScope.launch(Dispatchers.IO) {
            val destPath = "${TakePhotoUtil.getPhotoDir()}wedrive_share_${DateUtil2.nowMillis()}${".png"}"
            Logger3.info(MODULE_TAG, "saveData: origin: ${arg.imagePath}, dest: ${destPath}")

            if (arg.imagePath.isNotEmpty()) {
                result.success = FileUtil.copyFile(arg.imagePath, destPath)
                // The media scanner is told about the destination path whatever copyFile returned.
                TakePhotoUtil.notifyMediaScanner(destPath, WwUtil.application)
            } else {
                Logger3.error(MODULE_TAG, "saveData: image path is empty")
                result.success = false
            }
        }
        // join suspends until the copy finishes, so success is set before the result is returned;
        // without it the reply would go back before the copy ran.
        job.join()
        return result
    }

    /**
     * Any exception from sendMessageToAdmin is caught and logged, so Flutter gets no error; an
     * empty message is only logged.
     */
    override suspend fun sendMessageToAdminWithMessage(arg: StringValue) {
        try {
            if (!arg.value.isNullOrEmpty()) {
                QyDiskProvider.get().sendMessageToAdmin(activity, arg.value)
            } else {
                Logger3.info(MODULE_TAG, "sendMessageToAdminWithMessage, message is empty")
            }
        } catch (e: Exception) {
            Logger3.error(MODULE_TAG, "sendMessageToAdminWithMessage", e)
        }
    }

    /**
     * With a null result, the activity finishes with no result set. Otherwise the message is
     * serialized with MessageNano.toByteArray under filter_menu_result and returned with RESULT_OK
     * before the activity finishes.
     */
    override suspend fun setFilterResultToNative(arg: FileOrDocFilterResult) {
        val result = arg.result
        if (result == null) {
            Logger3.error(MODULE_TAG, "setFilterResultToNative result has error")
            activity.finish()
            return
        }
        val intent = Intent()
        intent.putExtra("filter_menu_result", com.google.protobuf.nano.MessageNano.toByteArray(result))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Same pattern as setFilterResultToNative, but under create_menu_result: a null message
     * finishes with no result set.
     */
    override suspend fun setShowCreateMenuResultToNative(arg: ShowCreateMenuResult) {
        val createMenuActionPbResult = arg.createMenuActionPbResult
        if (createMenuActionPbResult == null) {
            Logger3.error(MODULE_TAG, "setShowCreateMenuResultToNative result has error")
            activity.finish()
            return
        }
        val intent = Intent()
        intent.putExtra("create_menu_result", com.google.protobuf.nano.MessageNano.toByteArray(createMenuActionPbResult))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Mini program data is checked before the image path; with neither, an error is logged and a
     * default result is returned.
     */
    override suspend fun shareDataToWechat(arg: ShareWechatData): CommonSimpleResult {
        return if (arg.miniProgramData != null) {
            SharePackageHelper.shareToWechat(activity, arg)
        } else if (arg.imagePath.isNotEmpty()) {
            SharePackageHelper.shareToWechatForImg(activity, arg)
        } else {
            Logger3.error(MODULE_TAG, "shareDataToWechat data is null!")
            CommonSimpleResult()
        }
    }

    override suspend fun shareDocCollectToWeChat(arg: FileItemParam) {
        DocCollectShareHelper.shareToWeChat(activity, QyDiskFile.fromFileItem(arg.fileItem), null)
    }

    /**
     * The URL first goes through updateCookieAndUrl, and the web page is launched inside its
     * callback with the URL that callback gives.
     */
    override suspend fun toCommonWebPage(arg: StringValue) {
        val originalUrl = arg.value
        ITencentOffice.instance.updateCookieAndUrl(originalUrl) { url ->
            JsWebLauncher.launch(activity, "", url)
        }
    }

    /**
     * fileItem is required and checked with Check.assertTrue; the list is optional, and when its
     * size is 0 fileList stays empty. The preview opens at index 0.
     */
    override suspend fun toDiskFilePreviewPage(arg: DiskFilePreviewParam) {
        Check.assertTrue(arg.fileItem != null, "fileItem MUST NOT NULL")

        val qyDiskFile = QyDiskFile.fromFileItem(arg.fileItem)
        val fileList = ArrayList<QyDiskFile>()

        if (WwUtil.sizeOf(arg.fileItemList) > 0) {
            arg.fileItemList.forEach {
                fileList += QyDiskFile.fromFileItem(it)
            }
        }
        ContactChooser.previewFile(activity, qyDiskFile, fileList, 0, false, false, null)
    }

    override suspend fun toFileCreateDialog(arg: FileCreateParam) {
        // At least one of fileItem or spaceItem must be set; the helper takes the whole create
        // parameter.
        Check.assertTrue(arg.fileItem != null || arg.spaceItem != null, "fileItem or spaceItem MUST NOT NULL")

        fileCreateDialogHelper.updateFromCreateParam(arg)
    }

    override suspend fun toFilePrintPage(arg: FileItemParam) {
        QyDiskEngine.getInstance().onFileActionCallback(activity, QyDiskFile.fromFileItem(arg.fileItem))
    }

    override suspend fun toSpaceContentPage(arg: DiskWhiteBoardPageParam): CommonSimpleResult {
        // The white board opens from the config's raw string, modifier and update time, which is
        // converted with toInt; the reply is success without waiting for the page.
        DocTypeManager.get().openWhiteBoard(activity, arg.config.rawString, arg.config.modifierVid, arg.config.updateTime.toInt(), false)
        return createResult(isCanceled = false, success = true)
    }

    /**
     * Suspends until SpaceCreateActivity returns, then SpaceCreateResultCallback resumes the
     * caller.
     */
    override suspend fun toSpaceCreatePage(arg: Empty) = suspendCoroutine<CommonSimpleResult> {
        ActivityNavigator.FOR(activity).startActivityForResult(SpaceCreateActivity.obtainIntent(activity), SpaceCreateResultCallback(it))
    }

    override suspend fun uploadFile(arg: UploadFileParam): CommonSimpleResult {
        Check.assertTrue(arg.fileItem != null || arg.spaceItem != null, "fileItem or spaceItem MUST NOT NULL")

        // The target file or space must be set on the shared helper before the picker opens; the
        // reply is success as soon as the picker is shown, before anything is picked.
        fileCreateDialogHelper.updateQyDiskFile(arg.fileItem, arg.spaceItem)
        fileCreateDialogHelper.openFilePicker()
        return createResult(false, true)
    }

    override suspend fun uploadImage(arg: UploadFileParam): CommonSimpleResult {
        Check.assertTrue(arg.fileItem != null || arg.spaceItem != null, "fileItem or spaceItem MUST NOT NULL")

        // Same order as uploadFile, but the photo picker is opened instead of the file picker.
        fileCreateDialogHelper.updateQyDiskFile(arg.fileItem, arg.spaceItem)
        fileCreateDialogHelper.openPhotoPicker()
        return createResult(false, true)
    }

    /**
     * Finishes the template flow begun in createTencentOfficeFromTemplate; only continuation and
     * impl are kept as fields.
     */
    class OfficeIntentCallback(
            private val continuation: Continuation<CommonSimpleResult>,
            private val impl: DiskApiImpl,
            spaceId: String,
            fatherId: String,
            showCustomButton: Boolean,
            customButtonText: String,
            conversationId: Long,
            createType: Int
    ) : IntentResultCallback {

        /**
         * On success the cookie-carrying intent is started for result, and the caller resumes with
         * success whatever that activity returns; on failure the error is logged and the caller
         * resumes with failure. Both paths use safeResume.
         */
        override fun onIntentResult(success: Boolean, errMsg: String, intent: Intent) {
            if (success) {
                ActivityNavigator.FOR(impl.activity)
                        .startActivityForResult(intent, ActivityNavigator.ActivityResultCallback { i, intent ->
                            continuation.safeResume(createResult(false, true))
                        })
            } else {
                Logger3.error(MODULE_TAG, "getOfficeCommonActivityIntentWithCookie error : $errMsg")
                continuation.safeResume(createResult(false, false))
            }
        }
    }

    /**
     * Resumes with success for every result code, because the code and data are not read.
     */
    class SpaceCreateResultCallback(private val continuation: Continuation<CommonSimpleResult>) : ActivityNavigator.ActivityResultCallback {

        override fun onResult(resultCode: Int, data: Intent?) {
            continuation.safeResume(createResult(false, true))
        }
    }

    /**
     * A failed mini program launch is only logged; the reply to createTencentOffice has already
     * been built as success.
     */
    class MiniProgramFailCallback : FailFutureCallback() {

        override fun onError(code: Int, msg: String?) {
            Logger3.error(MODULE_TAG, "showAndAddTencentOffice start miniprogram error ")
        }
    }

    /**
     * Resumes with the boolean it receives and logs it; it uses plain resume, unlike the other
     * callbacks, which use safeResume.
     */
    class InterceptorCallback(private val continuation: Continuation<BoolResult>) : ICommonBooleanCallback {

        override fun onResult(result: Boolean) {
            Logger3.info(MODULE_TAG, "fileInterceptorWrapper, result:$result")
            continuation.resume(BoolResult().apply {
                this.result = result
            })
        }
    }

    companion object {

        private const val MODULE_TAG = "EnterpriseDiskAndDocBridgeApiImpl"

        /**
         * Shared builder for the cancel and success pair; the nested callbacks use it through the
         * companion too.
         */
        fun createResult(isCanceled: Boolean, success: Boolean): CommonSimpleResult {
            val result = CommonSimpleResult()
            result.isCanceled = isCanceled
            result.success = success
            return result
        }
    }

    /**
     * Stateless singleton passed to addToFavorites; it only logs the error code and file ID it
     * receives.
     */
    object FavoriteCallback : ICommonStringCallback {

        override fun onResult(errorCode: Int, fileId: String?) {
            Logger3.info(MODULE_TAG, "addFileToFavorite: $errorCode, $fileId")
        }
    }
}
