/*
 * Serves as the native side of a Flutter bridge for the document screen. Each suspend override
 * takes a request object from Flutter and does one of three things: answers it directly, starts a
 * screen with the held SuperActivity as context, or hands the work to a helper object.
 * Callback-based work becomes a suspending call through suspendCoroutine. getAppCookies waits for
 * a ticket refresh callback, and the two single-select methods wait for an activity result and
 * resume with either a file item or a cancellation. The only instance state is the activity given
 * at construction, while sendFileItemToNativeAsSingleSelectResult writes static state in
 * DocCreateCallbackCache. The debug-page methods do nothing unless AppConfig reports a non-release
 * build.
 */
package com.tencent.wework.office.flutter

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.office.debug.TenOfficeDebugActivity
import com.tencent.wework.office.editor.collaborator.DocOnlineReaderActivity
import com.tencent.wework.office.flutter.jsapi.ImageApiUtil
import com.tencent.wework.office.flutter.jsapi.WeDriveApiUtil
import com.tencent.wework.office.menu.TenOfficeMenuActionHandler
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.office.util.TenOfficeShareHelper
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.CommonUtil2
import unnamed.DocCreateCallbackCache
import unnamed.DocDiscussHelper
import unnamed.DocTypeManager
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.QyDiskProvider
import unnamed.ServerAddressProvider
import unnamed.ToastUtil2
import unnamed.WebNavigator
import unnamed.deleteDoc

/**
 * The activity passed in is the context for every method that starts a screen, shows a dialog or
 * opens a profile, so it must stay valid while Flutter can still call in.
 */
class TencentOfficeApiImpl(val activity: SuperActivity) : EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi {

    override suspend fun previewNetworkImages(arg: EnterpriseDiskAndDocBridgeApi.PreviewNetworkImagesParam) {
        val imgs = ArrayList<String>()
        // map is used only for its side effect of filling imgs. A URL with no "?" gets
        // "?from=wedoc" appended, so "a.png" becomes "a.png?from=wedoc", while "a.png?x=1" is
        // passed through unchanged and gets no marker.
        arg.imageUrlList.map {
            imgs.add(if(it.contains("?")) it else "$it?from=wedoc")
        }

        // The list goes over as an array and the index is narrowed to Int. The first argument is
        // null, the constant 11 is passed as is, and the watermark flag is read from the
        // enterprise manager at call time.
        MessageManager.get().startActivityByImagePath(
            null,
            imgs.toTypedArray(),
            arg.currentIndex.toInt(),
            11,
            IEnterpriseMgr.get().isWebViewWatermarkEnabled
        )
    }

    override suspend fun addDocToWeWorkFavorite(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        return EnterpriseDiskAndDocBridgeApi.CommonSimpleResult()
    }

    override suspend fun getUserName(arg: EnterpriseDiskAndDocBridgeApi.UserNameParam): EnterpriseDiskAndDocBridgeApi.StringValue {
        return EnterpriseDiskAndDocBridgeApi.StringValue()
    }

    override suspend fun checkCanChatWithWxworkNameCard(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult()
    }

    override suspend fun checkIsInWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndVcodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckIsInGroupResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCardCheckIsInGroupResult()
    }

    override suspend fun chooseImageWithMaxCount(arg: EnterpriseDiskAndDocBridgeApi.IntValue): EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult {
        return ImageApiUtil.chooseImage(arg.value.toInt(), activity)
    }

    override suspend fun createWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.CreateWxworkCalenderParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult()
    }

    override suspend fun createWxworkNameCardSelf(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.CreateWxworkNameCardSelfResult {
        return EnterpriseDiskAndDocBridgeApi.CreateWxworkNameCardSelfResult()
    }

    override suspend fun docCopyLink(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam) {
    }

    override suspend fun docDelete(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.BoolResult {
        // The Boolean from deleteDoc is copied straight into the result, so Flutter sees exactly
        // what the deletion call reported.
        val result = deleteDoc(arg.docItem)
        return EnterpriseDiskAndDocBridgeApi.BoolResult().apply {
            this.result = result
        }
    }

    override suspend fun downloadFileAndSaveToWeDrive(arg: EnterpriseDiskAndDocBridgeApi.FileDownloadParam): EnterpriseDiskAndDocBridgeApi.FileDownloadResult {
        // The download outcome is reduced to a code and a message.
        val result = WeDriveApiUtil.downloadFile(arg.url, arg.filename)
        return EnterpriseDiskAndDocBridgeApi.FileDownloadResult().apply {
            // Only code 0 counts as success, so any other code, negative ones included, reports
            // failure with the helper's message passed through.
            isSuccess = result.code == 0
            msg = result.msg
        }
    }

    override suspend fun enterWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndVcodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult()
    }

    override suspend fun enterWxworkNameCard(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult()
    }

    override suspend fun fakeMethod(arg: EnterpriseDiskAndDocBridgeApi.JumpToFileItemAndHighlightValue) {
    }

    override suspend fun forwardQQDocItemToWXWork(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        val docItem = arg.docItem
        // shareDoc is not awaited for any outcome, so the empty result returned below says nothing
        // about whether sharing happened.
        TenOfficeShareHelper.shareDoc(activity, docItem)
        return EnterpriseDiskAndDocBridgeApi.CommonSimpleResult()
    }

    override suspend fun getAppCookies(arg: EnterpriseDiskAndDocBridgeApi.BoolValue): EnterpriseDiskAndDocBridgeApi.StringValue {
        val isRelease = arg.value
        // The coroutine stays suspended until refreshCST calls back. If the callback never fires
        // this call never returns, and if it fired a second time the second resume would throw
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            TicketHelper.refreshCST(
                ServerAddressProvider.getDocBaseUrl(),
                isRelease
            ) { cookies ->
                continuation.resume(EnterpriseDiskAndDocBridgeApi.StringValue().apply {
                    // Whatever type cookies has, only its toString form reaches Flutter.
                    this.value = cookies.toString()
                })
            }
        }
    }

    override suspend fun getAppVersion(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.StringValue {
        return EnterpriseDiskAndDocBridgeApi.StringValue().apply {
            // Reports the host app's version name, not a version of the document component.
            this.value = WwUtil.getVersionName()
        }
    }

    override suspend fun getHistoryCollaboratorResult(arg: EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorParam): EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorResult {
        // The argument is ignored, and the list always holds one entry built from the logged-in
        // account. corpName is always empty and the numeric vid is sent as its decimal string.
        val user = EnterpriseDiskAndDocBridgeApi.CollaboratorUserInfo().apply {
            this.showName = IAccount.get().loginUserName
            this.corpName = ""
            this.vid = IAccount.get().currentVid.toString()
            this.corpid = IAccount.get().corpId
        }
        return EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorResult().apply {
            historyUsers = arrayOf(user)
        }
    }

    override suspend fun getSystemClipboardData(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue {
        return try {
            // getClipData may return null, in which case the result below keeps its default
            // fields.
            val clipboard = WwUtil.getClipData()
            // Logs the clipboard contents themselves, not just the fact that they were read.
            Logger3.info("TencentOfficeApiImpl", "office read from Clipboard ", clipboard)

            EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue().apply {
                // Only the first clip item is read, and any further items are ignored.
                val item = clipboard?.getItemAt(0)
                if (item != null) {
                    // A missing text or HTML part becomes an empty string, so Flutter never gets
                    // null for either field once an item exists.
                    this.plain = item.text?.toString() ?: ""
                    this.html = item.htmlText ?: ""
                }
            }
        }catch (e: Exception) {
            // Any exception while reading, such as from clipboard access or getItemAt, is logged
            // and answered with an empty value instead of failing the bridge call.
            Logger3.error("TencentOfficeApiImpl", "getSystemClipboard error: ", e)
            EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue()
        }
    }

    override suspend fun handleDiscussWithContent(arg: EnterpriseDiskAndDocBridgeApi.DiscussParam): EnterpriseDiskAndDocBridgeApi.DiscussResult {
        // The discussion helper builds the whole result, and this method only forwards the
        // activity and the request.
        return DocDiscussHelper.startDocDiscuss(activity, arg)
    }

    override suspend fun handleSelectContacts(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.SelectContactsResult {
        return EnterpriseDiskAndDocBridgeApi.SelectContactsResult()
    }

    override suspend fun handleVibrateDevice(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
    }

    override suspend fun handleViewProfile(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // The value must parse as a Long: "123" opens profile 123, while "abc" or an empty string
        // returns silently without opening anything.
        val vid = arg.value.toLongOrNull() ?: return
        CommonUtil2.openProfile(activity, vid)
    }

    override suspend fun insertWeapp(arg: EnterpriseDiskAndDocBridgeApi.InsertWeappParam): EnterpriseDiskAndDocBridgeApi.InsertWeappResult {
        return EnterpriseDiskAndDocBridgeApi.InsertWeappResult()
    }

    override suspend fun insertWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.InsertWxworkGroupChatResult {
        return EnterpriseDiskAndDocBridgeApi.InsertWxworkGroupChatResult()
    }

    override suspend fun joinWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.WxworkCalenderCommonParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult()
    }

    override suspend fun joinWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocJoinGroupChatParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult()
    }

    override suspend fun notifyDocHasChanged(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // The safe cast means the change is only recorded when the host activity is a
        // TencentOfficeFlutterActivity, and otherwise the call only logs.
        Logger3.info("TencentOfficeApiImpl", "notifyDocHasChanged", arg.value)
        (activity as? TencentOfficeFlutterActivity)?.markDocChanged(arg.value)
    }

    override suspend fun openCollectionTable(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // Opens the given value the same way as openDocWithUrl, through DocTypeManager with 0L as
        // the second argument.
        DocTypeManager.get().openDoc(arg.value, 0L, activity)
    }

    override suspend fun openDeviceCamera(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.OpenCameraResult {
        return ImageApiUtil.openCamera(activity)
    }

    override suspend fun openDocWithUrl(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // The value is handed to DocTypeManager unchanged, so any URL checks happen there.
        DocTypeManager.get().openDoc(arg.value, 0L, activity)
    }

    override suspend fun openInSystemBrowserWithUrl(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // Uri.parse does not validate its input, so a malformed string is passed on and
        // startActivitySafely decides what happens when nothing can handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg.value))
        WwUtil.startActivitySafely(activity, intent)
    }

    override suspend fun openTencentOfficeDockerSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        // In release builds this call does nothing and Flutter gets no signal of that.
        if (!AppConfig.isRelease()) {
            // The target is named by a string, so the class is looked up only at launch time and a
            // missing class surfaces there.
            val setDocBaseUrlIntent = Intent().setClassName(
                activity,
                "com.tencent.wework.setting.controller.DebugDockerListActivity"
            )
            WwUtil.startActivitySafely(activity, setDocBaseUrlIntent)
        }
    }

    override suspend fun openTencentOfficeFreegoSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        if (!AppConfig.isRelease()) {
            // Opens the page in the in-app web launcher with a fixed title and the URL held in the
            // companion object, in non-release builds only.
            JsWebLauncher.launch(activity, "文档Freego", DOC_FRRGO_URL)
        }
    }

    override suspend fun openTencentOfficeWebViewConfigSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        if (!AppConfig.isRelease()) {
            // Like the other debug pages, this is gated on a non-release build, and
            // startActivitySafely handles launch failures.
            val intent = Intent(activity, TenOfficeDebugActivity::class.java)
            WwUtil.startActivitySafely(activity, intent)
        }
    }

    override suspend fun openUrlInGeneralWebView(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        val url = arg.value
        // Passes an empty title, true and 0 as they stand, with the URL taken verbatim from the
        // request.
        WebNavigator.get().startWebActivityForCommon(activity, "", url, true, 0)
    }

    override suspend fun openWeAppMiniProgram(arg: EnterpriseDiskAndDocBridgeApi.OpenWeappParam): EnterpriseDiskAndDocBridgeApi.InsertWeappCheckResult {
        return EnterpriseDiskAndDocBridgeApi.InsertWeappCheckResult()
    }

    override suspend fun queryWxworkCalenderInfo(arg: EnterpriseDiskAndDocBridgeApi.WxworkCalenderCommonParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult()
    }

    override suspend fun saveNetworkImage(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.BoolResult {
        // As with the download method, code 0 means success and every other code maps to false.
        val result = ImageApiUtil.saveNetworkImg(arg.value)
        return EnterpriseDiskAndDocBridgeApi.BoolResult().apply {
            this.result = result.code == 0
        }
    }

    override suspend fun saveQQDocItemToEnterpriseDisk(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        val docItem = arg.docItem
        // Saving to the enterprise disk goes through forwardDoc on the menu handler, and the empty
        // result carries no outcome.
        TenOfficeMenuActionHandler.forwardDoc(activity, docItem)
        return EnterpriseDiskAndDocBridgeApi.CommonSimpleResult()
    }

    override suspend fun selectWxworkCalenderList(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult()
    }

    override suspend fun sendFileItemToNativeAsSingleSelectResult(arg: EnterpriseDiskAndDocBridgeApi.FileItemParam) {
        // The flag is set before the callback is checked, so it becomes true even when no callback
        // is registered.
        DocCreateCallbackCache.showRightButton = true

        val callback = DocCreateCallbackCache.getCallback()
        if(callback != null){
            // The proto file item is converted into a document item by the service before the
            // callback sees it, and the callback also gets the activity.
            val tcntFileItem = TcntDocService2.getService().GetDocItemFromFileItem(arg.fileItem)
            callback.onResult(activity, tcntFileItem)
        } else {
            // With no registered callback the selection is dropped after this warning, and Flutter
            // is not told.
            Logger3.warn(TAG, "JsApiOnCustomTopbarButtonClick callback is null")
        }
    }

    override suspend fun setSystemClipboardData(arg: EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue) {
        // Puts a single clip on the clipboard, labelled "wedoc", that holds both the plain text
        // and the HTML form.
        val clip = ClipData.newHtmlText("wedoc", arg.plain, arg.html)
        WwUtil.setClipData(clip)
    }

    override suspend fun shareCollectQQDocItemToWechat(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        val docItem = arg.docItem
        // Delegates to the menu handler and returns an empty result whatever the share does.
        TenOfficeMenuActionHandler.shareToWeChat(activity, docItem)
        return EnterpriseDiskAndDocBridgeApi.CommonSimpleResult()
    }

    override suspend fun showDocCommentNativeUI(arg: EnterpriseDiskAndDocBridgeApi.ShowDocCommentNativeUIParam) {
    }

    override suspend fun showOnlineUserList(arg: EnterpriseDiskAndDocBridgeApi.ShowCollaboratorParam) {
        // Builds one JSON object per current user with snake_case keys, and the numeric corpid is
        // written as a string. An empty user list gives "[]".
        val onlineUserJsonArray = JsonArray().apply {
            arg.currentUsers.map {
                add(JsonObject().apply {
                    addProperty("show_name", it.showName)
                    addProperty("corp_name", it.corpName)
                    addProperty("vid", it.vid)
                    addProperty("corpid_num", it.corpid.toString())
                    addProperty("iconurl", it.iconUrl)
                    addProperty("type", it.type)
                    addProperty("xid", it.xid)
                })
            }
        }

        // The online-reader screen gets the users as a JSON string plus the doc id and share code.
        // The last flag is true only when at least one history user exists, and the history list
        // itself is not passed.
        DocOnlineReaderActivity.launch(
            activity,
            onlineUserJsonArray.toString(),
            arg.docId,
            arg.shareCode,
            arg.historyUsers.isNotEmpty()
        )
    }

    override suspend fun showVidAndOtherDebugInfo(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        // Non-release only: shows a choice list with the current vid and corpId, and tapping an
        // entry copies that exact line and shows a toast.
        if(!AppConfig.isRelease()) {
            val str = ArrayList<String>()
            // The account service is fetched again for each line, so both values reflect the state
            // at the moment the dialog is built.
            str.add("vid: ${MK.service(IAccount::class.java).vid}")
            str.add("corpId: ${MK.service(IAccount::class.java).corpId}")

            BaseDialogUtil.showStringChoiceDialog(
                activity,
                "点击复制",
                str,
                false,
                { _, which ->
                    WwUtil.copyText("debugInfo：", str[which])
                    // The toast text comes from a string resource, and 0 is passed as the second
                    // argument.
                    ToastUtil2.show(WwUtil.getResString(R.string.has_copied), 0)
                },
                null
            )
        }
    }

    override suspend fun singleSelectDocItemInNative(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult {
        // Bridges an activity result into a suspending call, and each path below calls resume once
        // per callback.
        return suspendCoroutine { continuation ->
            val intent = QyDiskProvider.get().obtainIntentForFlutterOfficeChooseOffice(activity)
            // When no chooser intent is available, the call resumes at once as cancelled and no
            // screen is started.
            if (intent == null) {
                continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                    isCanceled = true
                })
                return@suspendCoroutine
            }

            // The result callback is the only thing that resumes the coroutine after this point,
            // so Flutter waits until the chooser screen finishes.
            ActivityNavigator.FOR(activity).startActivityForResult(
                intent,
                ActivityNavigator.ActivityResultCallback { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        var item: QyDiskProto.FileItem? = null
                        try {
                            // The chosen file arrives as serialized proto bytes in the "fileItem"
                            // extra. Any parse exception is logged and treated the same as a
                            // cancellation.
                            item = QyDiskProto.FileItem.parseFrom(data.getByteArrayExtra("fileItem"))
                        } catch (e: Exception) {
                            Logger3.warn(TAG, e)
                        }
                        // The labelled return yields resume's result, which ends the callback so
                        // the fallback resume below is not reached.
                        return@ActivityResultCallback if (item == null) {
                            continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                                isCanceled = true
                            })
                        } else {
                            continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                                isCanceled = false
                                fileItem = item
                            })
                        }
                    }
                    // Reached only when the result is not RESULT_OK or the data Intent is null,
                    // and both cases report a cancellation.
                    return@ActivityResultCallback continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                        isCanceled = true
                    })
                }
            )
        }
    }

    override suspend fun singleSelectFileItemInNative(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult {
        // Same flow as singleSelectDocItemInNative, but the chooser intent is the one for picking
        // a drive file rather than a document.
        return suspendCoroutine { continuation ->
            val intent = QyDiskProvider.get().obtainIntentForFlutterOfficeChooseWeDriveFile(activity)
            // A null intent resumes as cancelled without launching anything.
            if (intent == null) {
                continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                    isCanceled = true
                })
                return@suspendCoroutine
            }

            ActivityNavigator.FOR(activity).startActivityForResult(
                intent,
                ActivityNavigator.ActivityResultCallback { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        var item: QyDiskProto.FileItem? = null
                        try {
                            // Parses the same "fileItem" extra, so the chooser must return
                            // serialized QyDiskProto.FileItem bytes under that key.
                            item = QyDiskProto.FileItem.parseFrom(data.getByteArrayExtra("fileItem"))
                        } catch (e: java.lang.Exception) {
                            Logger3.warn(TAG, e)
                        }
                        // A failed or empty parse leaves item null and is reported as a
                        // cancellation, not as an error.
                        return@ActivityResultCallback if (item == null) {
                            continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                                isCanceled = true
                            })
                        } else {
                            continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                                isCanceled = false
                                fileItem = item
                            })
                        }
                    }
                    // Covers non-OK result codes and a null data Intent.
                    return@ActivityResultCallback continuation.resume(EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult().apply {
                        isCanceled = true
                    })
                }
            )
        }
    }

    override suspend fun viewDetailWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.ViewDetailWxworkCalenderParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult {
        return EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult()
    }

    override suspend fun viewWxworkChatMessage(arg: EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageParam): EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageResult {
        return EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageResult()
    }

    companion object {
        /**
         * Log tag used by the warnings in this class.
         */
        private const val TAG = "TencentOfficeApiImpl"
        /**
         * Address that openTencentOfficeFreegoSetPage opens, only in non-release builds.
         */
        private const val DOC_FRRGO_URL = "https://docs.example/freego"
    }
}
