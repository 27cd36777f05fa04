/*
 * Answers the tencent-office requests that arrive through the
 * EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi interface, each as a suspend function run
 * against the hosting SuperActivity. That activity is the only state this class keeps, and it
 * serves as the launch point for the native screens opened here: the doc member picker, a user
 * profile and an image preview. A contact selection suspends its caller until
 * ContactSelectCallback resumes it, so that reply waits on both the user's pick and a user lookup.
 * Some calls do no work and reply with a newly built result object whose fields are left at the
 * message type's defaults.
 */
package com.tencent.wework.office.editor.flutter

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer
import unnamed.ContactSelectRouter
import unnamed.CommonUtil2
import unnamed.MessageManager
import kotlin.coroutines.suspendCoroutine

/**
 * activity is the sole field, and handleSelectContacts, handleViewProfile and previewNetworkImages
 * all pass it as the context from which they open native screens.
 */
class TencentOfficeApiImpl(private val activity: SuperActivity) : EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi {
    override suspend fun addDocToWeWorkFavorite(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        TODO("Not yet implemented")
    }

    override suspend fun checkCanChatWithWxworkNameCard(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun checkIsInWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndVcodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckIsInGroupResult {
        TODO("Not yet implemented")
    }

    override suspend fun chooseImageWithMaxCount(arg: EnterpriseDiskAndDocBridgeApi.IntValue): EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult {
        TODO("Not yet implemented")
    }

    override suspend fun createWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.CreateWxworkCalenderParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        TODO("Not yet implemented")
    }

    override suspend fun createWxworkNameCardSelf(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.CreateWxworkNameCardSelfResult {
        TODO("Not yet implemented")
    }

    override suspend fun docCopyLink(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam) {
        TODO("not implemented")
    }

    override suspend fun docDelete(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.BoolResult {
        TODO("not implemented")
    }

    override suspend fun downloadFileAndSaveToWeDrive(arg: EnterpriseDiskAndDocBridgeApi.FileDownloadParam): EnterpriseDiskAndDocBridgeApi.FileDownloadResult {
        TODO("Not yet implemented")
    }

    override suspend fun enterWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndVcodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun enterWxworkNameCard(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun fakeMethod(arg: EnterpriseDiskAndDocBridgeApi.JumpToFileItemAndHighlightValue) {
        TODO("Not yet implemented")
    }

    override suspend fun forwardQQDocItemToWXWork(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        TODO("Not yet implemented")
    }

    override suspend fun getAppCookies(arg: EnterpriseDiskAndDocBridgeApi.BoolValue): EnterpriseDiskAndDocBridgeApi.StringValue {
        TODO("Not yet implemented")
    }

    /**
     * Builds a StringValue with its no-argument constructor and assigns no field, so the caller
     * receives whatever default the message type carries; arg is not read.
     */
    override suspend fun getAppVersion(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.StringValue {
        return EnterpriseDiskAndDocBridgeApi.StringValue()
    }

    override suspend fun getHistoryCollaboratorResult(arg: EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorParam): EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorResult {
        TODO("Not yet implemented")
    }

    override suspend fun getSystemClipboardData(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue {
        TODO("Not yet implemented")
    }

    override suspend fun getUserName(arg: EnterpriseDiskAndDocBridgeApi.UserNameParam): EnterpriseDiskAndDocBridgeApi.StringValue {
        TODO("Not yet implemented")
    }

    /**
     * Like getAppVersion, replies with a default-constructed DiscussResult and ignores the
     * discussion parameters in arg.
     */
    override suspend fun handleDiscussWithContent(arg: EnterpriseDiskAndDocBridgeApi.DiscussParam): EnterpriseDiskAndDocBridgeApi.DiscussResult {
        return EnterpriseDiskAndDocBridgeApi.DiscussResult()
    }

    /**
     * Suspends the bridge call until the member picker reports back, then returns the
     * SelectContactsResult that ContactSelectCallback builds. A cancel or a failed user lookup
     * gives successOrNot false, and a successful lookup gives true plus the contact list. The
     * incoming arg is not read.
     */
    override suspend fun handleSelectContacts(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.SelectContactsResult {
        // The block runs right away while the coroutine is suspended. If the picker never invokes
        // the callback, this call stays suspended indefinitely, because nothing else here resumes
        // cont.
        return suspendCoroutine { cont ->
            ContactSelectRouter.getInstance().openDocAtMemberSelect(this.activity, null, null, null, ContactSelectCallback(cont), false)
        }
    }

    override suspend fun handleVibrateDevice(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        TODO("not implemented")
    }

    override suspend fun handleViewProfile(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        // arg.value must parse as a Long id. For example, "12345" opens the profile for id 12345,
        // while "abc" or a number beyond Long range makes toLongOrNull return null, so no screen
        // opens and the call returns normally.
        arg.value.toLongOrNull()?.let { CommonUtil2.openProfile(this.activity, it) }
    }

    override suspend fun insertWeapp(arg: EnterpriseDiskAndDocBridgeApi.InsertWeappParam): EnterpriseDiskAndDocBridgeApi.InsertWeappResult {
        TODO("not implemented")
    }

    override suspend fun insertWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.InsertWxworkGroupChatResult {
        TODO("Not yet implemented")
    }

    override suspend fun joinWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.WxworkCalenderCommonParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun joinWxworkGroupChat(arg: EnterpriseDiskAndDocBridgeApi.WxworkCardDocJoinGroupChatParam): EnterpriseDiskAndDocBridgeApi.WxworkCardCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun notifyDocHasChanged(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        TODO("not implemented")
    }

    override suspend fun openCollectionTable(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        TODO("Not yet implemented")
    }

    /**
     * Returns a default-constructed OpenCameraResult without starting any camera activity, so the
     * caller gets the message type's default field values.
     */
    override suspend fun openDeviceCamera(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.OpenCameraResult {
        return EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
    }

    override suspend fun openDocWithUrl(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        TODO("not implemented")
    }

    override suspend fun openInSystemBrowserWithUrl(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
    }

    override suspend fun openTencentOfficeDockerSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        TODO("Not yet implemented")
    }

    override suspend fun openTencentOfficeFreegoSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
    }

    override suspend fun openTencentOfficeWebViewConfigSetPage(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        TODO("Not yet implemented")
    }

    override suspend fun openUrlInGeneralWebView(arg: EnterpriseDiskAndDocBridgeApi.StringValue) {
        TODO("Not yet implemented")
    }

    override suspend fun openWeAppMiniProgram(arg: EnterpriseDiskAndDocBridgeApi.OpenWeappParam): EnterpriseDiskAndDocBridgeApi.InsertWeappCheckResult {
        TODO("not implemented")
    }

    override suspend fun previewNetworkImages(arg: EnterpriseDiskAndDocBridgeApi.PreviewNetworkImagesParam) {
        // The image URL list and the currentIndex, converted with toInt() to match the Int
        // parameter, go to obtainIntentByImagePath. run then hands the resulting intent to
        // WwUtil.startActivity as this, launching it from the held activity.
        MessageManager.getInstance().obtainIntentByImagePath(arg.imageUrlList, arg.currentIndex.toInt(), 0).run {
            WwUtil.startActivity(activity, this)
        }
    }

    override suspend fun queryWxworkCalenderInfo(arg: EnterpriseDiskAndDocBridgeApi.WxworkCalenderCommonParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        TODO("Not yet implemented")
    }

    override suspend fun saveNetworkImage(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.BoolResult {
        TODO("Not yet implemented")
    }

    override suspend fun saveQQDocItemToEnterpriseDisk(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        TODO("Not yet implemented")
    }

    override suspend fun selectWxworkCalenderList(arg: EnterpriseDiskAndDocBridgeApi.StringValue): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckAndDetailResult {
        TODO("Not yet implemented")
    }

    override suspend fun sendFileItemToNativeAsSingleSelectResult(arg: EnterpriseDiskAndDocBridgeApi.FileItemParam) {
        TODO("Not yet implemented")
    }

    override suspend fun setSystemClipboardData(arg: EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue) {
        TODO("Not yet implemented")
    }

    override suspend fun shareCollectQQDocItemToWechat(arg: EnterpriseDiskAndDocBridgeApi.QQDocItemParam): EnterpriseDiskAndDocBridgeApi.CommonSimpleResult {
        TODO("Not yet implemented")
    }

    override suspend fun showDocCommentNativeUI(arg: EnterpriseDiskAndDocBridgeApi.ShowDocCommentNativeUIParam) {
        TODO("Not yet implemented")
    }

    override suspend fun showOnlineUserList(arg: EnterpriseDiskAndDocBridgeApi.ShowCollaboratorParam) {
        TODO("Not yet implemented")
    }

    override suspend fun showVidAndOtherDebugInfo(arg: EnterpriseDiskAndDocBridgeApi.Empty) {
        TODO("Not yet implemented")
    }

    override suspend fun singleSelectDocItemInNative(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult {
        TODO("not implemented")
    }

    override suspend fun singleSelectFileItemInNative(arg: EnterpriseDiskAndDocBridgeApi.Empty): EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult {
        TODO("not implemented")
    }

    override suspend fun viewDetailWxworkCalender(arg: EnterpriseDiskAndDocBridgeApi.ViewDetailWxworkCalenderParam): EnterpriseDiskAndDocBridgeApi.WxworkCalenderCheckResult {
        TODO("Not yet implemented")
    }

    override suspend fun viewWxworkChatMessage(arg: EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageParam): EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageResult {
        TODO("Not yet implemented")
    }
}
