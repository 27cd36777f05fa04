package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import io.grpc.kotlin.AbstractCoroutineServerImpl
import unnamed.AddMeetingFromDocRequest
import unnamed.ChooseImageWithMaxCountRequest
import unnamed.ChooseImageWithMaxCountResponse
import unnamed.CommonResp
import unnamed.CommonResult
import unnamed.CreateCalendarOrMeetingFromDocRequest
import unnamed.CreateCalendarOrMeetingFromDocResponse
import unnamed.DocChannelsGrpc
import unnamed.DocSelectGroupChatReq
import unnamed.DocSelectGroupChatResp
import unnamed.DocWorklogPreviewFileReq
import unnamed.DocWorklogSelectCorpGroupContactReq
import unnamed.DocWorklogSelectCorpGroupContactResp
import unnamed.DocWorklogSendToGroupChatReq
import unnamed.DocWorklogStatisticOpenNormalWorklogReq
import unnamed.DocWorklogStatisticSendTemplateInviteCardReq
import unnamed.DocWorklogStatisticShowDatePickerReq
import unnamed.DocWorklogStatisticShowDatePickerResp
import unnamed.DocWorklogStatisticShowPersonPickerReq
import unnamed.DocWorklogStatisticShowPersonPickerResp
import unnamed.DownloadFileRequest
import unnamed.DownloadFileResponse
import unnamed.Empty
import unnamed.Event2
import unnamed.GetDeviceInfoResponse
import unnamed.GetImportWedriveFileToDocMsgSettingResponse
import unnamed.GetRecentlyUsedEmojiResponse
import unnamed.GetWecomSettingResponse
import unnamed.HandleDiscussWithContentRequest
import unnamed.HandleDiscussWithContentResponse
import unnamed.JoinMeetingFromDocRequest
import unnamed.JsApiResponse
import unnamed.JsAPINativeDispatchRequest
import unnamed.OpenDeviceCameraRequest
import unnamed.OpenDeviceCameraResponse
import unnamed.OpenDocTemplatePageRequest
import unnamed.OpenNewFlutterPageRequest
import unnamed.OpenNewFlutterPageResponse
import unnamed.PayloadMessage3
import unnamed.PreloadImageRequest
import unnamed.PvMessage
import unnamed.QqDocItemMessage
import unnamed.QueryWxworkCalenderInfoResponse
import unnamed.SelectPdfForConvertRequest
import unnamed.SelectLocalPdfForConvertResponse
import unnamed.SelectMeetingFromDocRequest
import io.grpc.ServerServiceDefinition
import unnamed.SetPageCloseTypeRequest
import unnamed.ShowMeetingDetailFromDocRequest
import unnamed.StringTripleMessage
import unnamed.StringValue

/**
 * Holder for Kotlin coroutine-based server APIs for enterprise_disk_and_doc_channels.DocChannels.
 */
object DocChannelsGrpcKt {
  /**
   * Skeletal implementation of the enterprise_disk_and_doc_channels.DocChannels service based on Kotlin coroutines.
   */
  abstract class DocChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.downloadFileAndSaveToWeDrive.
     *
     * @param request The request from the client.
     */
    open suspend fun downloadFileAndSaveToWeDrive(request: DownloadFileRequest):
        DownloadFileResponse = throw
        /**
         * Default body shared by every handler below. Throwing StatusException ends only this
         * call, and grpc-kotlin sends UNIMPLEMENTED with this description to the caller. An
         * override that wants a specific status should also throw StatusException; any other
         * exception reaches the caller as UNKNOWN. This takes the same DownloadFileRequest as
         * onlyDownloadFile but returns DownloadFileResponse rather than JsApiResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.downloadFileAndSaveToWeDrive is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.getWecomSetting.
     *
     * @param request The request from the client.
     */
    open suspend fun getWecomSetting(request: Empty): GetWecomSettingResponse = throw
        /**
         * Takes Empty, so the reply can depend only on state held on this side, not on anything
         * the caller sends.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.getWecomSetting is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.joinMeetingFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun joinMeetingFromDoc(request: JoinMeetingFromDocRequest): CommonResult = throw
        /**
         * Returns CommonResult, the same type as addMeetingFromDoc, showMeetingDetailFromDoc,
         * importLocalFromDoc, selectWechatPDFForConvert and openWithOtherAppByLocalPath. A change
         * to that message affects all of them.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.joinMeetingFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.onlyDownloadFile.
     *
     * @param request The request from the client.
     */
    open suspend fun onlyDownloadFile(request: DownloadFileRequest): JsApiResponse = throw
        /**
         * Same request type as downloadFileAndSaveToWeDrive. The response type, JsApiResponse, is
         * shared with jsAPINativeDispatch and getFlutterVersion.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.onlyDownloadFile is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.jsAPINativeDispatch.
     *
     * @param request The request from the client.
     */
    open suspend fun jsAPINativeDispatch(request: JsAPINativeDispatchRequest): JsApiResponse =
        throw
        /**
         * JsAPINativeDispatchRequest in and JsApiResponse out. No other handler takes this request
         * type, so a wrong pairing in bindService fails to compile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.jsAPINativeDispatch is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.getImportWedriveFileToDocMsgSetting.
     *
     * @param request The request from the client.
     */
    open suspend fun
        /**
         * The signature is wrapped over several lines. The name must still match the
         * `::getImportWedriveFileToDocMsgSetting` reference in bindService, or that reference no
         * longer resolves.
         */
        getImportWedriveFileToDocMsgSetting(request: Empty):
          GetImportWedriveFileToDocMsgSettingResponse = throw
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.getImportWedriveFileToDocMsgSetting is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.handleDiscussWithContent.
     *
     * @param request The request from the client.
     */
    open suspend fun handleDiscussWithContent(request: HandleDiscussWithContentRequest):
        HandleDiscussWithContentResponse = throw
        /**
         * HandleDiscussWithContentRequest and HandleDiscussWithContentResponse are used by no
         * other handler here.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.handleDiscussWithContent is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogDidPublishWorkLog.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogDidPublishWorkLog(request: StringValue): Empty = throw
        /**
         * StringValue in and Empty out, so the caller gets only success or a status, never data.
         * docWorklogOnPageStatusChanged, testMethod, saveRecentEmojiKey and openDiskShareUrl have
         * the same shape. Any two of these could be swapped in bindService and it would still
         * compile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogDidPublishWorkLog is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.preloadImage.
     *
     * @param request The request from the client.
     */
    open suspend fun preloadImage(request: PreloadImageRequest): Empty = throw
        /**
         * Returns Empty, so the caller learns only whether the call failed, not any image result.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.preloadImage is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogSelectCorpGroupContact.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogSelectCorpGroupContact(request: DocWorklogSelectCorpGroupContactReq):
        DocWorklogSelectCorpGroupContactResp = throw
        /**
         * The request and response types are used only by this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogSelectCorpGroupContact is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogOnPageStatusChanged.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogOnPageStatusChanged(request: StringValue): Empty = throw
        /**
         * Same StringValue-to-Empty shape as docWorklogDidPublishWorkLog; keep the bindService
         * pairing exact.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogOnPageStatusChanged is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.testMethod.
     *
     * @param request The request from the client.
     */
    open suspend fun testMethod(request: StringValue): Empty = throw
        /**
         * Registered in bindService like every other handler, so it is callable on any server that
         * binds this service. Unless it is overridden, it answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.testMethod is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.getRecentlyUsedEmoji.
     *
     * @param request The request from the client.
     */
    open suspend fun getRecentlyUsedEmoji(request: Empty): GetRecentlyUsedEmojiResponse = throw
        /**
         * Empty request. The reply comes entirely from this side.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.getRecentlyUsedEmoji is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openTencentOfficeWeAppFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun openTencentOfficeWeAppFromDoc(request: Empty): CommonResp = throw
        /**
         * Empty in and CommonResp out, the same shape as openWxMiniProgramFromDoc. The two could
         * be swapped in bindService without a compile error.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openTencentOfficeWeAppFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openWxMiniProgramFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun openWxMiniProgramFromDoc(request: Empty): CommonResp = throw
        /**
         * Same shape as openTencentOfficeWeAppFromDoc; see the note there.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openWxMiniProgramFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticSendTemplateInviteCard.
     *
     * @param request The request from the client.
     */
    open suspend
        fun
        /**
         * Returns CommonResp, like the other docWorklogStatistic handlers, but its request type is
         * unique to it.
         */
        docWorklogStatisticSendTemplateInviteCard(request: DocWorklogStatisticSendTemplateInviteCardReq):
          CommonResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticSendTemplateInviteCard is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.selectLocalPDFForConvert.
     *
     * @param request The request from the client.
     */
    open suspend fun selectLocalPDFForConvert(request: SelectPdfForConvertRequest):
        SelectLocalPdfForConvertResponse = throw
        /**
         * SelectPdfForConvertRequest is also the request of selectWechatPDFForConvert. A
         * change to that message affects both handlers.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.selectLocalPDFForConvert is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.selectWechatPDFForConvert.
     *
     * @param request The request from the client.
     */
    open suspend fun selectWechatPDFForConvert(request: SelectPdfForConvertRequest):
        CommonResult = throw
        /**
         * Reuses the request type of selectLocalPDFForConvert, but returns CommonResult rather
         * than SelectLocalPdfForConvertResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.selectWechatPDFForConvert is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.saveQQDocItemToEnterpriseDisk.
     *
     * @param request The request from the client.
     */
    open suspend fun saveQQDocItemToEnterpriseDisk(request: QqDocItemMessage):
        DownloadFileResponse = throw
        /**
         * Returns DownloadFileResponse, the same type as downloadFileAndSaveToWeDrive and
         * saveToWedriveByLocalPath. Changes to that message reach all three.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.saveQQDocItemToEnterpriseDisk is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.saveRecentEmojiKey.
     *
     * @param request The request from the client.
     */
    open suspend fun saveRecentEmojiKey(request: StringValue): Empty = throw
        /**
         * Takes a StringValue. saveRecentEmojiKeyToDisk, next, takes Empty, so it receives no key
         * from the caller.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.saveRecentEmojiKey is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.saveRecentEmojiKeyToDisk.
     *
     * @param request The request from the client.
     */
    open suspend fun saveRecentEmojiKeyToDisk(request: Empty): Empty = throw
        /**
         * Empty in and Empty out. Success or a status is all the caller sees.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.saveRecentEmojiKeyToDisk is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.createCalendarOrMeetingFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun
        /**
         * The request and response types are used only by this handler.
         */
        createCalendarOrMeetingFromDoc(request: CreateCalendarOrMeetingFromDocRequest):
          CreateCalendarOrMeetingFromDocResponse = throw
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.createCalendarOrMeetingFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.queryWxworkCalenderInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun
        queryWxworkCalenderInfo(request: StringTripleMessage):
          QueryWxworkCalenderInfoResponse = throw
        /**
         * Takes StringTripleMessage. No other handler here uses that type.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.queryWxworkCalenderInfo is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.selectMeetingFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun selectMeetingFromDoc(request: SelectMeetingFromDocRequest):
        Event2 = throw
        /**
         * Returns Event2 rather than one of the shared result types.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.selectMeetingFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.showMeetingDetailFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun showMeetingDetailFromDoc(request: ShowMeetingDetailFromDocRequest):
        CommonResult = throw
        /**
         * ShowMeetingDetailFromDocRequest in and CommonResult out. The request type is unique, so
         * a wrong pairing fails to compile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.showMeetingDetailFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.importLocalFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun importLocalFromDoc(request: Empty): CommonResult = throw
        /**
         * Empty in and CommonResult out. Nothing from the caller can steer this call.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.importLocalFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.addMeetingFromDoc.
     *
     * @param request The request from the client.
     */
    open suspend fun addMeetingFromDoc(request: AddMeetingFromDocRequest): CommonResult = throw
        /**
         * AddMeetingFromDocRequest is used only here. The result type is shared with
         * joinMeetingFromDoc.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.addMeetingFromDoc is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.docSelectGroupChat.
     *
     * @param request The request from the client.
     */
    open suspend fun docSelectGroupChat(request: DocSelectGroupChatReq):
        DocSelectGroupChatResp = throw
        /**
         * The request and response types are used only by this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docSelectGroupChat is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticJumpToStat.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogStatisticJumpToStat(request: StringValue): CommonResp = throw
        /**
         * StringValue in and CommonResp out, the same shape as docWorklogStatisticJumpToManagement
         * and handleFlutterFakePageToNativeWebview. Any of the three could be swapped in
         * bindService and still compile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticJumpToStat is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticJumpToManagement.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogStatisticJumpToManagement(request: StringValue): CommonResp = throw
        /**
         * Same shape as docWorklogStatisticJumpToStat; keep the pairing in bindService exact.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticJumpToManagement is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticShowPersonPicker.
     *
     * @param request The request from the client.
     */
    open suspend fun
        docWorklogStatisticShowPersonPicker(request: DocWorklogStatisticShowPersonPickerReq):
          DocWorklogStatisticShowPersonPickerResp = throw
        /**
         * The request and response types are unique to this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticShowPersonPicker is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticShowDatePicker.
     *
     * @param request The request from the client.
     */
    open suspend fun
        docWorklogStatisticShowDatePicker(request: DocWorklogStatisticShowDatePickerReq):
          DocWorklogStatisticShowDatePickerResp = throw
        /**
         * The request and response types are unique to this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticShowDatePicker is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogSendToGroupChat.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogSendToGroupChat(request: DocWorklogSendToGroupChatReq):
        CommonResp = throw
        /**
         * Returns CommonResp like the other worklog handlers. Its request type is unique to it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogSendToGroupChat is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticOpenNormalWorklog.
     *
     * @param request The request from the client.
     */
    open suspend fun
        docWorklogStatisticOpenNormalWorklog(request: DocWorklogStatisticOpenNormalWorklogReq):
          CommonResp = throw
        /**
         * Returns CommonResp. DocWorklogStatisticOpenNormalWorklogReq is used only here.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticOpenNormalWorklog is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticSendNormalWorklogInviteCard.
     *
     * @param request The request from the client.
     */
    open suspend fun
        docWorklogStatisticSendNormalWorklogInviteCard(request: PvMessage):
          CommonResp = throw
        /**
         * Takes PvMessage, which no other handler here uses.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogStatisticSendNormalWorklogInviteCard is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.handleFlutterFakePageToNativeWebview.
     *
     * @param request The request from the client.
     */
    open suspend fun handleFlutterFakePageToNativeWebview(request: StringValue): CommonResp = throw
        /**
         * StringValue in and CommonResp out; see docWorklogStatisticJumpToStat for the handlers
         * that share this shape.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.handleFlutterFakePageToNativeWebview is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogNotifyJournalSubmitted.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogNotifyJournalSubmitted(request: Empty): Empty = throw
        /**
         * Empty in and Empty out, the same shape as saveRecentEmojiKeyToDisk and
         * debugImportDocFromWedriveSelector.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogNotifyJournalSubmitted is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.docWorklogPreviewFile.
     *
     * @param request The request from the client.
     */
    open suspend fun docWorklogPreviewFile(request: DocWorklogPreviewFileReq): CommonResp = throw
        /**
         * DocWorklogPreviewFileReq in and CommonResp out. The request type is unique to this
         * handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.docWorklogPreviewFile is unimplemented"))

    /**
     * Returns the response to an RPC for enterprise_disk_and_doc_channels.DocChannels.openDiskShareUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun openDiskShareUrl(request: StringValue): Empty = throw
        /**
         * StringValue in and Empty out. The caller receives no result beyond success or a status.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openDiskShareUrl is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openDeviceCamera.
     *
     * @param request The request from the client.
     */
    open suspend fun openDeviceCamera(request: OpenDeviceCameraRequest):
        OpenDeviceCameraResponse = throw
        /**
         * The request and response types are used only by this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openDeviceCamera is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.chooseImageWithMaxCount.
     *
     * @param request The request from the client.
     */
    open suspend fun chooseImageWithMaxCount(request: ChooseImageWithMaxCountRequest):
        ChooseImageWithMaxCountResponse = throw
        /**
         * The request and response types are used only by this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.chooseImageWithMaxCount is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.saveToWedriveByLocalPath.
     *
     * @param request The request from the client.
     */
    open suspend fun saveToWedriveByLocalPath(request: StringValue): DownloadFileResponse = throw
        /**
         * StringValue in and DownloadFileResponse out. It shares its response type with
         * downloadFileAndSaveToWeDrive and saveQQDocItemToEnterpriseDisk.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.saveToWedriveByLocalPath is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openWithOtherAppByLocalPath.
     *
     * @param request The request from the client.
     */
    open suspend fun openWithOtherAppByLocalPath(request: StringValue): CommonResult = throw
        /**
         * StringValue in and CommonResult out. No other handler has this exact shape.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openWithOtherAppByLocalPath is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.setPageCloseType.
     *
     * @param request The request from the client.
     */
    open suspend fun setPageCloseType(request: SetPageCloseTypeRequest): Empty = throw
        /**
         * SetPageCloseTypeRequest in and Empty out. The caller gets no data back.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.setPageCloseType is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.debugImportDocFromWedriveSelector.
     *
     * @param request The request from the client.
     */
    open suspend fun debugImportDocFromWedriveSelector(request: Empty): Empty = throw
        /**
         * Registered in bindService unconditionally, so it is reachable on any server that binds
         * this service. Unless overridden, it answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.debugImportDocFromWedriveSelector is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openDocTemplatePage.
     *
     * @param request The request from the client.
     */
    open suspend fun openDocTemplatePage(request: OpenDocTemplatePageRequest): PayloadMessage3 =
        throw
        /**
         * Returns PayloadMessage3. No other handler here uses that type.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openDocTemplatePage is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.openNewFlutterPage.
     *
     * @param request The request from the client.
     */
    open suspend fun openNewFlutterPage(request: OpenNewFlutterPageRequest):
        OpenNewFlutterPageResponse = throw
        /**
         * The request and response types are used only by this handler.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.openNewFlutterPage is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.getDeviceInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun getDeviceInfo(request: Empty): GetDeviceInfoResponse = throw
        /**
         * Empty request. The reply comes entirely from this side.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.getDeviceInfo is unimplemented"))

    /**
     * Returns the response to an RPC for
     * enterprise_disk_and_doc_channels.DocChannels.getFlutterVersion.
     *
     * @param request The request from the client.
     */
    open suspend fun getFlutterVersion(request: Empty): JsApiResponse = throw
        /**
         * Empty in and JsApiResponse out. This shares its response type with jsAPINativeDispatch
         * and onlyDownloadFile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DocChannels.getFlutterVersion is unimplemented"))

    /**
     * Final, so subclasses change behaviour only by overriding the suspend handlers above, never
     * this wiring. Each descriptor is paired with the member of the same name. The reference
     * `::name` is bound to this object and dispatches virtually, so a subclass override is what
     * runs. unaryServerMethodDefinition requires the reference's request and response types to
     * match the descriptor's, so a wrong pairing fails to compile unless both methods share those
     * types. Every handler runs in the same `this.context`. A handler left un-overridden is still
     * registered and answers with its UNIMPLEMENTED status.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(DocChannelsGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getTestMethodMethod(),
      implementation = ::testMethod
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDownloadFileAndSaveToWeDriveMethod(),
      implementation = ::downloadFileAndSaveToWeDrive
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSaveQQDocItemToEnterpriseDiskMethod(),
      implementation = ::saveQQDocItemToEnterpriseDisk
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getGetWecomSettingMethod(),
      implementation = ::getWecomSetting
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getGetRecentlyUsedEmojiMethod(),
      implementation = ::getRecentlyUsedEmoji
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenTencentOfficeWeAppFromDocMethod(),
      implementation = ::openTencentOfficeWeAppFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenWxMiniProgramFromDocMethod(),
      implementation = ::openWxMiniProgramFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getImportLocalFromDocMethod(),
      implementation = ::importLocalFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSelectLocalPDFForConvertMethod(),
      implementation = ::selectLocalPDFForConvert
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSelectWechatPDFForConvertMethod(),
      implementation = ::selectWechatPDFForConvert
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getGetImportWedriveFileToDocMsgSettingMethod(),
      implementation = ::getImportWedriveFileToDocMsgSetting
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSaveRecentEmojiKeyMethod(),
      implementation = ::saveRecentEmojiKey
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSaveRecentEmojiKeyToDiskMethod(),
      implementation = ::saveRecentEmojiKeyToDisk
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getCreateCalendarOrMeetingFromDocMethod(),
      implementation = ::createCalendarOrMeetingFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getQueryWxworkCalenderInfoMethod(),
      implementation = ::queryWxworkCalenderInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSelectMeetingFromDocMethod(),
      implementation = ::selectMeetingFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getShowMeetingDetailFromDocMethod(),
      implementation = ::showMeetingDetailFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getJoinMeetingFromDocMethod(),
      implementation = ::joinMeetingFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getAddMeetingFromDocMethod(),
      implementation = ::addMeetingFromDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocSelectGroupChatMethod(),
      implementation = ::docSelectGroupChat
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogOnPageStatusChangedMethod(),
      implementation = ::docWorklogOnPageStatusChanged
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogDidPublishWorkLogMethod(),
      implementation = ::docWorklogDidPublishWorkLog
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticJumpToManagementMethod(),
      implementation = ::docWorklogStatisticJumpToManagement
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticJumpToStatMethod(),
      implementation = ::docWorklogStatisticJumpToStat
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticShowPersonPickerMethod(),
      implementation = ::docWorklogStatisticShowPersonPicker
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticShowDatePickerMethod(),
      implementation = ::docWorklogStatisticShowDatePicker
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticSendTemplateInviteCardMethod(),
      implementation = ::docWorklogStatisticSendTemplateInviteCard
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogSendToGroupChatMethod(),
      implementation = ::docWorklogSendToGroupChat
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticOpenNormalWorklogMethod(),
      implementation = ::docWorklogStatisticOpenNormalWorklog
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogStatisticSendNormalWorklogInviteCardMethod(),
      implementation = ::docWorklogStatisticSendNormalWorklogInviteCard
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogSelectCorpGroupContactMethod(),
      implementation = ::docWorklogSelectCorpGroupContact
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogNotifyJournalSubmittedMethod(),
      implementation = ::docWorklogNotifyJournalSubmitted
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDocWorklogPreviewFileMethod(),
      implementation = ::docWorklogPreviewFile
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getHandleFlutterFakePageToNativeWebviewMethod(),
      implementation = ::handleFlutterFakePageToNativeWebview
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenDiskShareUrlMethod(),
      implementation = ::openDiskShareUrl
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getPreloadImageMethod(),
      implementation = ::preloadImage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenDeviceCameraMethod(),
      implementation = ::openDeviceCamera
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getChooseImageWithMaxCountMethod(),
      implementation = ::chooseImageWithMaxCount
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOnlyDownloadFileMethod(),
      implementation = ::onlyDownloadFile
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSaveToWedriveByLocalPathMethod(),
      implementation = ::saveToWedriveByLocalPath
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenWithOtherAppByLocalPathMethod(),
      implementation = ::openWithOtherAppByLocalPath
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getHandleDiscussWithContentMethod(),
      implementation = ::handleDiscussWithContent
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenDocTemplatePageMethod(),
      implementation = ::openDocTemplatePage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getJsAPINativeDispatchMethod(),
      implementation = ::jsAPINativeDispatch
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getDebugImportDocFromWedriveSelectorMethod(),
      implementation = ::debugImportDocFromWedriveSelector
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getOpenNewFlutterPageMethod(),
      implementation = ::openNewFlutterPage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getSetPageCloseTypeMethod(),
      implementation = ::setPageCloseType
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getGetDeviceInfoMethod(),
      implementation = ::getDeviceInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocChannelsGrpc.getGetFlutterVersionMethod(),
      implementation = ::getFlutterVersion
    )).build()
  }
}
